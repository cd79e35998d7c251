/*
 * Holds a row and column and a KeyMaterial built from source, with a null value of kind 4, so
 * getText returns null.
 */
package values;

import keys.KeyMaterial;

public final class CopyValue extends TextValue
{
    public int rows, cols;
    public KeyMaterial copy;
    public CopyValue (int row, int col, KeyMaterial source)
    {
        super(null, 4, false);
        rows = row; cols = col;
        copy = new KeyMaterial(source);
    }
}
