package holder;

// Holds one reference, e.g. the wrapped database of an open helper (kind as the callers pass it).
public class ReferenceHolder {
    public Object value;
    public final int kind;

    public ReferenceHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
