/*
 * Holds an index and count, a KeyHolder and KeyPair2 pair, a NonceValue and text of kind 0 with
 * debug on. The derived field is the result of a_2.v on the pair, and a PairSink is also
 * constructed from the pair.
 */
package values;

import keys.KeyHolder;
import keys.KeyMaterial;
import keys.KeyPair2;
import keys.NonceValue;
import pairing.PairSink;

public final class PairedValue extends TextValue
{
    public int index;
    public int count;
    public KeyHolder source;
    public KeyPair2 target;
    public KeyMaterial derived;
    public NonceValue sink;
    public PairedValue (int index, int count, KeyHolder source, KeyPair2 target,
        NonceValue sink, String text)
    {
        super(text, 0,  true);
        // Called before any field is assigned, so if it throws, the object is never fully built.
        KeyMaterial derived = androidx.databinding.a_2.v(source, target);
        this.index = index;
        this.count = count;
        this.source = source;   this.target = target;   this.derived = derived;
        this.sink = sink;
        // The constructed PairSink is not stored in any field.
        new PairSink(source, target);
    }
}
