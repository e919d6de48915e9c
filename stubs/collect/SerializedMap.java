/* Stand-in for a Guava internal (Guava is not served here) that the copied Guava collection code calls. */
package collect;

import java.io.Serializable;
import java.util.Map;

/** Serial form of a FrozenMap: its keys and values, rebuilt as an ArrayMap on read. */
public final class SerializedMap implements Serializable {

    private static final long serialVersionUID = 0L;

    public final Object[] table;

    public SerializedMap(FrozenMap map) {
        table = new Object[map.size() * 2];
        int i = 0;
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            table[i++] = entry.getKey();
            table[i++] = entry.getValue();
        }
    }

    public Object readResolve() {
        return new ArrayMap(table, table.length / 2);
    }
}
