package typeface.compat;

import androidx.core.provider.FontsContractCompat.FontInfo;

/**
 * Scores a FontInfo for selectBestMatch by its own weight and italic flag.
 */
public final class FontInfoCandidate implements TypefaceCompatBase.FontCandidate<FontInfo> {

    @Override
    public boolean isItalic(FontInfo fontInfo) {
        return fontInfo.isItalic();
    }

    @Override
    public int getWeight(FontInfo fontInfo) {
        return fontInfo.getWeight();
    }
}
