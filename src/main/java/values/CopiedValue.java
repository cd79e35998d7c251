/*
 * Holds a row and column, a KeyMaterial built from source, and text stored with kind 0 and debug
 * off.
 */
package values;

import keys.KeyMaterial;

public final class CopiedValue extends TextValue
{
    public int rows, cols;
    public KeyMaterial copy;
    public CopiedValue (int row, int col, KeyMaterial source, String text)
    {
        super(text, 0, false);
        rows = row; cols = col;
        copy = new KeyMaterial(source);
    }
}
