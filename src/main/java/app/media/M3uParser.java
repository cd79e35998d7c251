/*
 * Turns an M3U playlist stream into a list of items, each holding a title, a stream URL and an
 * optional logo. The whole stream is read into one string and cut at each "#EXTINF:" marker. Each
 * entry is then split at commas into attributes and the title-plus-URL text. Entries that cannot
 * be parsed are logged and skipped, so the result can be shorter than the number of markers, or
 * empty.
 */
package app.media;

import solmenia.app.tvremote.models.M3UItem;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.Scanner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class M3uParser {
    private static final String M3U_DELIM = "#EXTINF:";
    private static final String M3U_LOGO_TAG = "tvg-logo";
    private static final String M3U_START_TAG = "#EXTM3U";
    private static final String URL_TAG = "http";

    public static ArrayList<M3UItem> parsePlaylist(InputStream inputStream) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        String content;
        try {
            // The "\A" delimiter matches only at the input's start, so next() returns the whole
            // stream as one token; an empty stream throws NoSuchElementException, handled as empty
            // content.
            content = new Scanner(inputStream).useDelimiter("\\A").next();
            Intrinsics.checkNotNullExpressionValue(content, "{\n            Scanner(`i\u2026r(\"\\\\A\").next()\n        }");
        } catch (NoSuchElementException e) {
            content = "";
        }
        String[] lines = (String[]) StringsKt.split(content, new String[]{M3U_DELIM}, false, 0).toArray(new String[0]);
        ArrayList<M3UItem> arrayList = new ArrayList<>();
        for (String line : lines) {
            // Skips the header chunk before the first marker; the match is case-sensitive, and any
            // chunk containing "#EXTM3U" is dropped.
            if (!StringsKt.contains(line, M3U_START_TAG, false)) {
                String[] parts = (String[]) StringsKt.split(line, new String[]{","}, false, 0).toArray(new String[0]);
                // Only parts[0] and parts[1] are used; text after a second comma in an entry is
                // ignored.
                if (parts.length >= 2) {
                    String logoString = null;
                    if (StringsKt.contains(parts[0], M3U_LOGO_TAG, false)) {
                        // If several space-separated tokens mention tvg-logo, the last one wins.
                        for (String s : (String[]) StringsKt.split(parts[0], new String[]{" "}, false, 0).toArray(new String[0])) {
                            if (StringsKt.contains(s, M3U_LOGO_TAG, false)) {
                                // skip past "tvg-logo", then strip "=", quotes and newlines
                                String substring = s.substring(StringsKt.indexOf(s, M3U_LOGO_TAG, 0, false) + 8);
                                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                                logoString = StringsKt.replace(StringsKt.replace(StringsKt.replace(substring, "=", "", false), "\"", "", false), "\n", "", false);
                            }
                        }
                    }
                    try {
                        String urlPart = parts[1];
                        // The URL starts at the first "http"; without one, indexOf returns -1,
                        // substring throws, and the catch below drops the entry.
                        String substring2 = urlPart.substring(StringsKt.indexOf(urlPart, URL_TAG, 0, false));
                        Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                        substring2 = StringsKt.replace(StringsKt.replace(substring2, "\n", "", false), "\r", "", false);
                        String titlePart = parts[1];
                        // The title is everything before that same first "http".
                        String substring3 = titlePart.substring(0, StringsKt.indexOf(titlePart, URL_TAG, 0, false));
                        Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        arrayList.add(new M3UItem(StringsKt.replace(StringsKt.replace(substring3, "\n", "", false), "\r", "", false), substring2, logoString));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
        return arrayList;
    }
}
