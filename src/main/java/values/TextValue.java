/*
 * Base of the value types. It stores a kind fixed at construction and a value that can be
 * reassigned, and getText reads the value as a String whatever its kind.
 */
package values;

public class TextValue extends base.BaseValue
{
    public final int kind;
    public Object value;
    public TextValue(Object value, int kind, boolean debug)
    {
        super(debug);
        this.kind = kind;
        this.value = value;
    }
    public final String getText()
    {
        // All three arms cast the same way. A null value returns null for any kind, and a value
        // that is not a String throws ClassCastException.
        String result = switch (kind)
        {
            case 1 -> ((String) value);
            case 2 -> ((String) value);
            default -> ((String) value);
        };
        return result;
    }
}
