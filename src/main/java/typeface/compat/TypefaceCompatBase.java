/*
 * Builds Typeface objects from font data by copying the data into a temporary cache file and
 * loading it from that path, and picks the closest font in a set for a requested style. The
 * temporary file is deleted after each attempt, whether it succeeded or not. Failures come back as
 * null rather than as exceptions.
 */
package typeface.compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;


public class TypefaceCompatBase {

    /**
     * Lets selectBestMatch read the italic flag and weight from any font record type.
     */
    public interface FontCandidate<T> {
        boolean isItalic(T t);

        int getWeight(T t);
    }

    // Picks the candidate closest in weight to the requested style, preferring a matching italic flag.
    public static <T> T selectBestMatch(T[] tArr, int i, FontCandidate<T> fontCandidate) {
        // Bit 1 of the style requests bold (target weight 700, otherwise 400) and bit 2 requests
        // italic, matching the Typeface style constants.
        int targetWeight = (i & 1) == 0 ? 400 : 700;
        boolean z = (i & 2) != 0;
        T t = null;
        int bestScore = Integer.MAX_VALUE;
        for (T t2 : tArr) {
            int weight = fontCandidate.getWeight(t2);
            // The score is twice the weight distance plus 1 for a mismatched italic flag, so
            // weight outweighs slant. Example: for style 3, a 700 upright font scores 1 and a 400
            // italic font scores 600.
            int abs = (fontCandidate.isItalic(t2) == z ? 0 : 1) + (Math.abs(weight - targetWeight) * 2);
            // The first candidate is always taken, and later ones replace it only with a strictly
            // lower score, so ties keep the earliest. An empty array returns null.
            if (t == null || bestScore > abs) {
                t = t2;
                bestScore = abs;
            }
        }
        return t;
    }

    public FontInfo findBestFont(int i, FontInfo[] fontInfoArr) {
        return (FontInfo) selectBestMatch(fontInfoArr, i, new FontInfoCandidate());
    }

    /**
     * Returns null if no temp file can be created, if the copy fails, or if loading throws a
     * RuntimeException. The finally block removes the file on every path, including the early
     * return after a failed copy.
     */
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        File createTempFontFile = TypefaceCompatUtil.createTempFontFile(context);
        if (createTempFontFile == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.writeStreamToFile(inputStream, createTempFontFile)) {
                return null;
            }
            Typeface createFromFile = Typeface.createFromFile(createTempFontFile.getPath());
            return createFromFile;
        } catch (RuntimeException e) {
            return null;
        } finally {
            createTempFontFile.delete();
        }
    }

    /**
     * Same flow as createFromInputStream, but the font bytes come from the raw resource with id i.
     * A RuntimeException such as a missing resource is caught and turned into null.
     */
    public Typeface createFromResourceId(Context context, Resources resources, int i, String str, int i2) {
        File createTempFontFile = TypefaceCompatUtil.createTempFontFile(context);
        if (createTempFontFile == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.writeResourceToFile(createTempFontFile, resources, i)) {
                return null;
            }
            Typeface createFromFile = Typeface.createFromFile(createTempFontFile.getPath());
            return createFromFile;
        } catch (RuntimeException e) {
            return null;
        } finally {
            createTempFontFile.delete();
        }
    }

    public Typeface createFromFamilies(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry fontRequest, Resources resources, int i) {
        throw null;
    }

    public Typeface createFromFontInfo(Context context, FontInfo[] fontInfoArr, int i) {
        throw null;
    }

    public TypefaceCompatBase() {
        new ConcurrentHashMap<>();
    }
}
