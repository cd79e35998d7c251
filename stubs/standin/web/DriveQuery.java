// Part of DriveServer, the Google Drive v3 stand-in: the files.list "q" search language (terms such as
// 'id' in parents, trashed = false, mimeType contains 'image/', name = 'x', joined by and, or, not and
// parentheses), read into a test on one file.
package standin.web;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class DriveQuery {
    private final List<String> tokens = new ArrayList<>();
    private int pos;

    private DriveQuery(String q) {
        int i = 0;
        while (i < q.length()) {
            char c = q.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '\'') {
                StringBuilder s = new StringBuilder("'");
                i++;
                while (i < q.length() && q.charAt(i) != '\'') {
                    if (q.charAt(i) == '\\' && i + 1 < q.length()) {
                        i++;
                    }
                    s.append(q.charAt(i++));
                }
                if (i >= q.length()) {
                    throw new IllegalArgumentException("unterminated string");
                }
                i++;
                tokens.add(s.toString());
            } else if (c == '(' || c == ')' || c == '=') {
                tokens.add(String.valueOf(c));
                i++;
            } else if (c == '!' && i + 1 < q.length() && q.charAt(i + 1) == '=') {
                tokens.add("!=");
                i += 2;
            } else if (Character.isLetterOrDigit(c)) {
                int start = i;
                while (i < q.length() && (Character.isLetterOrDigit(q.charAt(i)) || q.charAt(i) == '_')) {
                    i++;
                }
                tokens.add(q.substring(start, i));
            } else {
                // The tokenizer knows no < or > operators, so a date comparison the real API
                // supports, such as modifiedTime > '...', throws here and the list call answers
                // 400.
                throw new IllegalArgumentException("unexpected " + c);
            }
        }
    }

    static Predicate<DriveServer.DriveFile> parse(String q) {
        DriveQuery query = new DriveQuery(q);
        Predicate<DriveServer.DriveFile> test = query.or();
        if (query.pos != query.tokens.size()) {
            throw new IllegalArgumentException("trailing " + query.tokens.get(query.pos));
        }
        return test;
    }

    private Predicate<DriveServer.DriveFile> or() {
        Predicate<DriveServer.DriveFile> test = and();
        while (word("or")) {
            test = test.or(and());
        }
        return test;
    }

    private Predicate<DriveServer.DriveFile> and() {
        Predicate<DriveServer.DriveFile> test = not();
        while (word("and")) {
            test = test.and(not());
        }
        return test;
    }

    private Predicate<DriveServer.DriveFile> not() {
        if (word("not")) {
            return not().negate();
        }
        if (word("(")) {
            Predicate<DriveServer.DriveFile> test = or();
            if (!word(")")) {
                throw new IllegalArgumentException("missing )");
            }
            return test;
        }
        return term();
    }

    private Predicate<DriveServer.DriveFile> term() {
        String first = next();
        if (first.startsWith("'")) {
            String value = first.substring(1);
            if (!word("in") || !word("parents")) {
                throw new IllegalArgumentException("expected in parents");
            }
            return f -> f.parent != null && f.parent.equals(value);
        }
        String op = next();
        String operand = next();
        // Only trashed, name and mimeType are known fields in this stub, beside 'id' in parents;
        // fields the real q language also takes, such as starred, fullText or properties, throw
        // here and so get a 400.
        switch (first) {
            case "trashed":
                if (!op.equals("=") && !op.equals("!=") || !operand.equals("true") && !operand.equals("false")) {
                    throw new IllegalArgumentException("bad trashed term");
                }
                boolean want = Boolean.parseBoolean(operand) == op.equals("=");
                return f -> f.trashed == want;
            case "name":
            case "mimeType":
                if (!operand.startsWith("'")) {
                    throw new IllegalArgumentException("expected a string");
                }
                String value = operand.substring(1);
                Predicate<DriveServer.DriveFile> test;
                boolean isName = first.equals("name");
                switch (op) {
                    case "=":
                    case "!=":
                        test = f -> value.equals(isName ? f.name : f.mimeType);
                        return op.equals("=") ? test : test.negate();
                    case "contains":
                        return f -> {
                            String field = isName ? f.name : f.mimeType;
                            return isName ? containsWordPrefix(field, value) : field.contains(value);
                        };
                    default:
                        throw new IllegalArgumentException("bad operator " + op);
                }
            default:
                throw new IllegalArgumentException("unknown field " + first);
        }
    }

    private static boolean containsWordPrefix(String name, String value) {
        String lowerName = name.toLowerCase();
        String lowerValue = value.toLowerCase();
        int at = lowerName.indexOf(lowerValue);
        while (at >= 0) {
            if (at == 0 || !Character.isLetterOrDigit(lowerName.charAt(at - 1))) {
                return true;
            }
            at = lowerName.indexOf(lowerValue, at + 1);
        }
        return false;
    }

    private String next() {
        if (pos >= tokens.size()) {
            throw new IllegalArgumentException("unexpected end");
        }
        return tokens.get(pos++);
    }

    private boolean word(String w) {
        if (pos < tokens.size() && tokens.get(pos).equals(w)) {
            pos++;
            return true;
        }
        return false;
    }
}
