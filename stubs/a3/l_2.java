/* Stand-in for a Google datatransport internal (the library is not served here), under the name its callers use: the SQLite event store (a() = database, w = id list, h = record a dropped-events count). */
package a3;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public SQLiteDatabase database;
    public final List<Object> dropped = new ArrayList<>();

    public SQLiteDatabase a() {
        return database;
    }

    // "(1, 2, 3)" from the ids.
    public static String w(Iterable<?> ids) {
        StringBuilder builder = new StringBuilder("(");
        for (Object id : ids) {
            if (builder.length() > 1) builder.append(", ");
            builder.append(((Number) id).longValue());
        }
        return builder.append(')').toString();
    }

    public void h(Object record) {
        dropped.add(record);
    }
}
