// Part of the Google API stand-ins in this package: the "fields" parameter of the Google JSON APIs
// (partial response), e.g. "nextPageToken, files(id, name)" or "items(id/kind,snippet/title)", which
// keeps only the named fields of a response.
package standin.web;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class PartialResponse {
    private final String text;
    private int pos;

    private PartialResponse(String text) {
        this.text = text;
    }

    /** The tree of the kept fields (a null value keeps the whole field). */
    static Map<String, Object> parse(String fields) {
        PartialResponse parser = new PartialResponse(fields);
        Map<String, Object> tree = parser.list();
        parser.skipSpaces();
        if (parser.pos != fields.length()) {
            throw new IllegalArgumentException("Invalid field selection " + fields);
        }
        return tree;
    }

    @SuppressWarnings("unchecked")
    static JsonElement apply(JsonElement element, Map<String, Object> tree) {
        if (tree == null || tree.containsKey("*")) {
            return element.deepCopy();
        }
        if (element.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) {
                out.add(apply(e, tree));
            }
            return out;
        }
        if (!element.isJsonObject()) {
            return element.deepCopy();
        }
        JsonObject in = element.getAsJsonObject();
        JsonObject out = new JsonObject();
        for (Map.Entry<String, Object> field : tree.entrySet()) {
            // A field name the resource lacks is skipped without error in this stub, while the
            // real Google APIs answer 400 Invalid field selection for a name the resource does not
            // define.
            if (in.has(field.getKey())) {
                out.add(field.getKey(), apply(in.get(field.getKey()), (Map<String, Object>) field.getValue()));
            }
        }
        return out;
    }

    private Map<String, Object> list() {
        Map<String, Object> tree = new LinkedHashMap<>();
        do {
            field(tree);
            skipSpaces();
        } while (eat(','));
        return tree;
    }

    @SuppressWarnings("unchecked")
    private void field(Map<String, Object> tree) {
        String name = name();
        Map<String, Object> sub;
        if (eat('/')) {
            sub = new LinkedHashMap<>();
            field(sub);
        } else if (eat('(')) {
            sub = list();
            if (!eat(')')) {
                throw new IllegalArgumentException("Invalid field selection " + text);
            }
        } else {
            sub = null;
        }
        if (!tree.containsKey(name)) {
            tree.put(name, sub);
        } else if (tree.get(name) != null) {
            if (sub == null) {
                tree.put(name, null);
            } else {
                merge((Map<String, Object>) tree.get(name), sub);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> field : from.entrySet()) {
            Object have = into.get(field.getKey());
            if (!into.containsKey(field.getKey()) || field.getValue() == null) {
                into.put(field.getKey(), field.getValue());
            } else if (have != null) {
                merge((Map<String, Object>) have, (Map<String, Object>) field.getValue());
            }
        }
    }

    private String name() {
        skipSpaces();
        int start = pos;
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_'
                || text.charAt(pos) == '*')) {
            pos++;
        }
        if (start == pos) {
            throw new IllegalArgumentException("Invalid field selection " + text);
        }
        return text.substring(start, pos);
    }

    private boolean eat(char c) {
        skipSpaces();
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void skipSpaces() {
        while (pos < text.length() && text.charAt(pos) == ' ') {
            pos++;
        }
    }
}
