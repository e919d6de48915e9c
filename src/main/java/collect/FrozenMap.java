/*
 * A read-only Map base whose queries and views read the backing ArrayMap's table and size, while
 * every mutator throws UnsupportedOperationException. The entry set, key set and values collection
 * are built on first use and cached in transient fields, so they are rebuilt after
 * deserialization. Lookups go through the abstract get, where null means absent. Serialization
 * writes a SerializedMap in this map's place.
 */
package collect;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Several methods cast this to ArrayMap, so a subclass that is not an ArrayMap fails there with
 * ClassCastException.
 */
public abstract class FrozenMap implements Map, Serializable {

    public transient EntrySet entrySetCache;
    public transient KeySet keySetCache;
    public transient HashIndex valuesCache;

    @Override
    public final FrozenSet entrySet() {
        EntrySet entrySet = this.entrySetCache;
        if (entrySet == null) {
            // The entry set is built once from the map's table and size at first call and reused
            // afterwards.
            ArrayMap arrayMap = (ArrayMap) this;
            int size = arrayMap.size;
            Object[] table = arrayMap.table;
            entrySet = new EntrySet(arrayMap, table, size);
            this.entrySetCache = entrySet;
        }
        return entrySet;
    }

    @Override
    public abstract Object get(Object obj);

    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        Object value = get(obj);
        // Absence is signalled by null, so the default is returned whenever get yields null.
        return value != null ? value : defaultValue;
    }

    @Override
    public final boolean isEmpty() {
        return ((ArrayMap) this).size() == 0;
    }

    @Override
    public final Set keySet() {
        KeySet keySet = this.keySetCache;
        if (keySet == null) {
            ArrayMap arrayMap = (ArrayMap) this;
            int size = arrayMap.size;
            Object[] table = arrayMap.table;
            // Keys are read from the same table with 0 here, where values() and containsValue pass
            // 1.
            HashIndex hashIndex = new HashIndex(table, 0, size);
            keySet = new KeySet(arrayMap, hashIndex);
            this.keySetCache = keySet;
        }
        return keySet;
    }

    @Override
    public final Object put(Object obj, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int size = ((ArrayMap) this).size;
        com.google.android.gms.common.internal.t_2.g(size, "size");
        // The capacity reserves 8 chars per entry, computed in long and capped at 2^30 so it
        // cannot overflow int; for example, 5 entries reserve 40.
        StringBuilder sb = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        sb.append('{');
        // first suppresses the separator before the opening entry, giving output like {a=1, b=2}.
        boolean first = true;
        for (Object item : entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (!first) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            first = false;
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Collection values() {
        HashIndex hashIndex = this.valuesCache;
        if (hashIndex == null) {
            ArrayMap arrayMap = (ArrayMap) this;
            int size = arrayMap.size;
            Object[] table = arrayMap.table;
            hashIndex = new HashIndex(table, 1, size);
            this.valuesCache = hashIndex;
        }
        return hashIndex;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // True only when get returns non-null for the key.
        return get(obj) != null;
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Fills the same values cache as values(), then delegates the search to that collection's
        // contains.
        HashIndex hashIndex = this.valuesCache;
        if (hashIndex == null) {
            ArrayMap arrayMap = (ArrayMap) this;
            int size = arrayMap.size;
            Object[] table = arrayMap.table;
            hashIndex = new HashIndex(table, 1, size);
            this.valuesCache = hashIndex;
        }
        return hashIndex.contains(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal to any Map whose entry set equals this one's, following the java.util.Map
        // contract.
        return (obj instanceof Map) && ((Map) this).entrySet().equals(((Map) obj).entrySet());
    }

    @Override
    public final int hashCode() {
        // The hash is the sum of entry hash codes, as Map.hashCode specifies, so it agrees with
        // other maps holding equal entries.
        int hash = 0;
        for (Object entry : entrySet()) {
            hash += entry != null ? entry.hashCode() : 0;
        }
        return hash;
    }

    public Object writeReplace() {
        return new SerializedMap(this);
    }
}
