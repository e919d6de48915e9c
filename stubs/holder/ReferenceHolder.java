/* Stand-in for an androidx.sqlite internal (not public in the served library) that the copied Room/sqlite code calls. */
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
