/* Stand-in for an androidx.sqlite internal (not public in the served library) that the copied Room/sqlite code calls. */
package database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

// What the framework SQLite open helper is built from (androidx.sqlite's FrameworkSQLiteOpenHelper fields).
public class OpenHelperConfig {
    public Context context;
    public String name;
    public SupportSQLiteOpenHelper.Callback callback;
    public boolean useNoBackupDirectory;
    public boolean openHelperFlag;
    public boolean writeAheadLoggingEnabled;
}
