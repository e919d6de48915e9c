/* Stand-in for a Room internal that the copied Room code calls. */
package database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

// Room insertion adapter whose bind step callers may run themselves (Room's EntityInsertionAdapter).
public abstract class InsertAdapter extends EntityInsertionAdapter<Object> {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public abstract void bind(SupportSQLiteStatement statement, Object entity);
}
