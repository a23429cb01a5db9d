/*
 * Holds one shared Room database for the whole process, stored in a file named "app_database". It
 * is built lazily with double-checked locking, and it gives access to the data access object for
 * the double_culcalator_entity table.
 */
package com.beldelin.cainiuniu.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.beldelin.cainiuniu.entity.impl.Double_Culcalator_Entity_Dao;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Marked volatile so that a thread skipping the lock in getInstance sees a fully built
     * database and not a partly initialised one.
     */
    private volatile static AppDatabase INSTANCE = null;

    public abstract Double_Culcalator_Entity_Dao double_Culcalator_Entity_Dao();

    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Using the application context keeps the singleton from holding on to
                    // whichever Activity or Service first asked for it.
                    Context applicationContext = context.getApplicationContext();
                    // Builds the "app_database" database with roomCallback registered.
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(applicationContext, AppDatabase.class, "app_database");
                    // If no migration path reaches the current schema version, Room drops and
                    // recreates the tables, which erases stored rows.
                    builder.fallbackToDestructiveMigration();
                    Callback callback = roomCallback;
                    builder.addCallback(callback);
                    INSTANCE = builder.build();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * This runs only when the database file is first created. It does nothing.
     */
    private static Callback roomCallback = new Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
        }
    };
}
