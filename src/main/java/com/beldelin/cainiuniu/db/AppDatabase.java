package com.beldelin.cainiuniu.db;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.n_2;

import com.beldelin.cainiuniu.entity.impl.Double_Culcalator_Entity_Dao;

import checks.Preconditions;

import textutil.ClickDispatcher;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread that skips the
     * lock still sees a fully built instance.
     */
    private volatile static AppDatabase INSTANCE = null;

    public abstract Double_Culcalator_Entity_Dao double_Culcalator_Entity_Dao();

    public static AppDatabase getInstance(Context context) {
        // The outer check avoids locking once the instance exists. The inner check stops two
        // racing threads from each building a database.
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is kept rather than the caller's, so the singleton
                    // does not hold on to a shorter-lived context.
                    Context applicationContext = context.getApplicationContext();
                    Preconditions.checkNotNullParameter("context", applicationContext);
                    if (ClickDispatcher.isBlank("app_database")) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    // Builds the "app_database" database with roomCallback registered.
                    n_2 builder = new n_2(applicationContext);
                    builder.h = false;
                    builder.i = true;
                    Callback callback = roomCallback;
                    Preconditions.checkNotNullParameter("callback", callback);
                    builder.b.add(callback);
                    INSTANCE = (AppDatabase) builder.a();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * This runs only when the database file is first created. It does nothing beyond the null
     * check.
     */
    private static Callback roomCallback = new Callback() {
        @Override
        public void onCreate(SqlDatabase db) {
            Preconditions.checkNotNullParameter("db", db);
        }
    };

    @Override
    public SqlOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return null;
    }

    public void clearAllTables() throws CloneNotSupportedException {
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return null;
    }
}
