/*
 * Holds a position, a KeyHolder and KeyPair2 pair, two NonceValue objects and a caller-supplied
 * KeyMaterial. The value is null with kind 4 and debug on, so getText returns null. The
 * constructor also passes the pair to a_2.v and to a new PairSink.
 */
package values;

import keys.KeyHolder;
import keys.KeyMaterial;
import keys.KeyPair2;
import keys.NonceValue;
import pairing.PairSink;

public final class ExtendedValue extends TextValue
{
    public int cols, rows;
    public KeyHolder source;
    public KeyPair2 target;
    public KeyMaterial derived;
    public NonceValue first, second;
    public ExtendedValue (int row, int col,
        KeyHolder key_h, KeyPair2 key, NonceValue first, NonceValue second, KeyMaterial derived_key)
    {
        super(null, 4, true);
        cols = col; rows = row;
        source = key_h; target = key;
        derived = derived_key;
        this.first = first;
        this.second = second;
        // The result is discarded, so derived always comes from the derived_key argument, not from
        // this call.
        androidx.databinding.a_2.v(key_h, key);
        new PairSink(key_h, key);
    }
}
