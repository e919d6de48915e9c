package storage;

import androidx.room.RoomDatabase;

import database.InsertAdapter;

// Holds the app database whose entity table takes batch inserts.
public final class EntityStore {
    public final AppDatabase appDatabase;

    public EntityStore(AppDatabase appDatabase) {
        this.appDatabase = appDatabase;
    }

    // The database that hands out the entity DAO.
    public interface AppDatabase {
        EntityDao entityDao();
    }

    // The entity DAO: its database and the adapter that inserts one entity.
    public static final class EntityDao {
        public final RoomDatabase db;
        public final InsertAdapter insertAdapter;

        public EntityDao(RoomDatabase db, InsertAdapter insertAdapter) {
            this.db = db;
            this.insertAdapter = insertAdapter;
        }
    }
}
