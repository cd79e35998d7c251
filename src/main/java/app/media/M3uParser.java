package app.media;

import solmenia.app.tvremote.models.M3UItem;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.Scanner;

import kotlin.jvm.internal.Intrinsics;

public final class M3uParser {
    private static final String M3U_DELIM = "#EXTINF:";
    private static final String M3U_LOGO_TAG = "tvg-logo";
    private static final String M3U_START_TAG = "#EXTM3U";
    private static final String URL_TAG = "http";

    public static ArrayList<M3UItem> parsePlaylist(InputStream inputStream) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        String content;
        try {
            // The "\A" delimiter makes the whole stream one token; an empty stream throws
            // NoSuchElementException, which is treated as empty content.
            content = new Scanner(inputStream).useDelimiter("\\A").next();
            Intrinsics.checkNotNullExpressionValue(content, "{\n            Scanner(`i\u2026r(\"\\\\A\").next()\n        }");
        } catch (NoSuchElementException e) {
            content = "";
        }
        String[] lines = (String[]) ud.s_2.f1(content, new String[]{M3U_DELIM}).toArray(new String[0]);
        ArrayList<M3UItem> arrayList = new ArrayList<>();
        for (String line : lines) {
            if (!ud.s_2.L0(line, M3U_START_TAG)) {
                String[] parts = (String[]) ud.s_2.f1(line, new String[]{","}).toArray(new String[0]);
                // Entries with fewer than two parts are skipped, and parts[1] supplies both the
                // title and the URL.
                if (parts.length >= 2) {
                    String logoString = null;
                    if (ud.s_2.L0(parts[0], M3U_LOGO_TAG)) {
                        // The loop does not break, so when several tokens match, the last one sets
                        // logoString.
                        for (String s : (String[]) ud.s_2.f1(parts[0], new String[]{" "}).toArray(new String[0])) {
                            if (ud.s_2.L0(s, M3U_LOGO_TAG)) {
                                // skip past "tvg-logo", then strip "=", quotes and newlines
                                String substring = s.substring(ud.s_2.S0(s, M3U_LOGO_TAG, 0, false, 6) + 8);
                                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                                logoString = ud.o_2.G0(ud.o_2.G0(ud.o_2.G0(substring, "=", ""), "\"", ""), "\n", "");
                            }
                        }
                    }
                    try {
                        String urlPart = parts[1];
                        String substring2 = urlPart.substring(ud.s_2.S0(urlPart, URL_TAG, 0, false, 6));
                        Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                        substring2 = ud.o_2.G0(ud.o_2.G0(substring2, "\n", ""), "\r", "");
                        String titlePart = parts[1];
                        // This uses the same index call as the URL, so the title and URL
                        // substrings together cover all of parts[1].
                        String substring3 = titlePart.substring(0, ud.s_2.S0(titlePart, URL_TAG, 0, false, 6));
                        Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        arrayList.add(new M3UItem(ud.o_2.G0(substring3, "\n", ""), substring2, logoString));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
        // The result is never null; it is an empty list when nothing parses.
        return arrayList;
    }
}
