/* Stand-in for an androidx.sqlite internal (not public in the served library) that the copied Room/sqlite code calls. */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import holder.ReferenceHolder;

// SQLiteOpenHelper that hands each step to the support callback with the wrapped database (androidx.sqlite's OpenHelper).
public class DatabaseOpenHelper extends SQLiteOpenHelper {
    public final ReferenceHolder dbRef;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean allowDataLossOnRecovery;

    public DatabaseOpenHelper(Context context, String name, ReferenceHolder dbRef, SupportSQLiteOpenHelper.Callback callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    public FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
        FrameworkSQLiteDatabase held = (FrameworkSQLiteDatabase) dbRef.value;
        if (held == null || !held.isDelegate(db)) {
            held = new FrameworkSQLiteDatabase(db);
            dbRef.value = held;
        }
        return held;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        callback.onConfigure(wrap(db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // This stub passes every onOpen to the callback, unlike androidx.sqlite's helper, which
        // skips the callback's onOpen when an upgrade or downgrade ran during the same open.
        callback.onOpen(wrap(db));
    }
}
