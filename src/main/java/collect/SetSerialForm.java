/*
 * The serialized form of a frozen set, holding only its elements and turned back into a set when
 * read.
 */
package collect;

import java.io.Serializable;

public final class SetSerialForm implements Serializable {

    private static final long serialVersionUID = 0L;

    public final Object[] elements;

    public SetSerialForm(Object[] elements) {
        this.elements = elements;
    }

    public Object readResolve() {
        Object[] array = this.elements;
        int length = array.length;
        // Returns EMPTY for no elements and a SingletonSet for one; otherwise it calls create on a
        // copy, because create rewrites the array it is given.
        return length != 0 ? length != 1 ? FrozenSet.create(array.length, (Object[]) array.clone()) : new SingletonSet(array[0]) : RegularSet.EMPTY;
    }
}
