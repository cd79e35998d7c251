package labels;

/**
 * A label with its numeric id, as Utils2.putEntry stores it in a map.
 */
public final class LabelEntry {
    public final int id;
    public final String label;

    public LabelEntry(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
