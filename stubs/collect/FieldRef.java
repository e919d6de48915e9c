/* Stand-in for a Guava internal (Guava is not served here) that the copied Guava collection code calls. */
package collect;

import java.lang.reflect.Field;

/** A field made accessible, for setting final fields of a deserialised object. */
public final class FieldRef {

    public final Field field;

    public FieldRef(Field field) {
        this.field = field;
        field.setAccessible(true);
    }

}
