/*
 * Implements AppDatabase for Room at schema version 2, with a single table named
 * double_culcalator_entity. createOpenHelper builds the SQLite helper whose delegate creates the
 * tables, drops them, validates them and forwards lifecycle events to registered callbacks. It
 * also stores the opened database and starts the invalidation tracker that watches that table. The
 * DAO is created lazily and cached for each database instance. The auto-migration, migration-spec
 * and converter methods return the metadata Room asks for when it builds the database.
 */
package com.beldelin.cainiuniu.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import android.content.Context;

import com.beldelin.cainiuniu.entity.impl.Double_Culcalator_Entity_Dao;
import com.beldelin.cainiuniu.entity.impl.Double_Culcalator_Entity_Dao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, kept volatile for the double-checked locking in double_Culcalator_Entity_Dao.
  private volatile Double_Culcalator_Entity_Dao _doubleCulcalatorEntityDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 2 is the schema version. The same hash string is passed twice, so RoomOpenHelper can
    // compare it with the hash stored in room_master_table when it opens the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Only id and num are NOT NULL. The other columns allow null, which matches the notNull
        // flags that onValidateSchema expects. IF NOT EXISTS makes a repeated run harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `double_culcalator_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER NOT NULL, `multiple` TEXT, `current_input` TEXT, `cumulative_investment` TEXT, `gross_profit` TEXT, `net_profit` TEXT, `add_time` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so the stored hash is overwritten
        // rather than duplicated.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb01332e480731bf2a9164ae95476960')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Reached on the destructive fallback path. After the table is dropped, each registered
        // callback gets onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `double_culcalator_entity`");
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database is stored and the tracker is initialised before callbacks run, so any
        // callback can already use the tracked database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs before migrations to remove any FTS sync triggers, so they are not left pointing at
        // altered tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Builds the expected table shape. In each Column, the third argument is notNull and the
        // fourth is the primary-key position, so id is position 1 and every other column is 0.
        final HashMap<String, TableInfo.Column> _columnsDoubleCulcalatorEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsDoubleCulcalatorEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDoubleCulcalatorEntity.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
        _columnsDoubleCulcalatorEntity.put("multiple", new TableInfo.Column("multiple", "TEXT", false, 0, null, 1));
        _columnsDoubleCulcalatorEntity.put("current_input", new TableInfo.Column("current_input", "TEXT", false, 0, null, 1));
        _columnsDoubleCulcalatorEntity.put("cumulative_investment", new TableInfo.Column("cumulative_investment", "TEXT", false, 0, null, 1));
        _columnsDoubleCulcalatorEntity.put("gross_profit", new TableInfo.Column("gross_profit", "TEXT", false, 0, null, 1));
        _columnsDoubleCulcalatorEntity.put("net_profit", new TableInfo.Column("net_profit", "TEXT", false, 0, null, 1));
        _columnsDoubleCulcalatorEntity.put("add_time", new TableInfo.Column("add_time", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoubleCulcalatorEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDoubleCulcalatorEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoubleCulcalatorEntity = new TableInfo("double_culcalator_entity", _columnsDoubleCulcalatorEntity, _foreignKeysDoubleCulcalatorEntity, _indicesDoubleCulcalatorEntity);
        final TableInfo _existingInfoDoubleCulcalatorEntity = TableInfo.read(db, "double_culcalator_entity");
        // Any difference between the expected shape and the one read from the file returns a
        // failed result, and RoomOpenHelper then aborts the open with this expected/found message.
        if (!_infoDoubleCulcalatorEntity.equals(_existingInfoDoubleCulcalatorEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "double_culcalator_entity(com.beldelin.cainiuniu.entity.Double_Culcalator_Entity).\n"
                  + " Expected:\n" + _infoDoubleCulcalatorEntity + "\n"
                  + " Found:\n" + _existingInfoDoubleCulcalatorEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cb01332e480731bf2a9164ae95476960", "cb01332e480731bf2a9164ae95476960");
    final Context _context = config.context;
    // The file name must match the name passed to Room.databaseBuilder in AppDatabase so that both
    // refer to the same database.
    return new FrameworkSQLiteOpenHelper(_context, "app_database", _openCallback);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _emptyShadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views, so only writes to double_culcalator_entity notify observers.
    return new InvalidationTracker(this, _emptyShadowTablesMap, _viewTables, "double_culcalator_entity");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row and running VACUUM is blocking work, so calls from the main thread are
    // rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `double_culcalator_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The write-ahead log is checkpointed after the transaction closes so that VACUUM can
      // reclaim space. VACUUM is skipped when an outer transaction is still open, because SQLite
      // does not allow it inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Double_Culcalator_Entity_Dao double_Culcalator_Entity_Dao() {
    // Fast path without locking. The second null check inside the lock stops two threads from each
    // creating a DAO.
    if (_doubleCulcalatorEntityDao != null) {
      return _doubleCulcalatorEntityDao;
    } else {
      synchronized(this) {
        if (_doubleCulcalatorEntityDao == null) {
          _doubleCulcalatorEntityDao = new Double_Culcalator_Entity_Dao_Impl(this);
        }
        return _doubleCulcalatorEntityDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list because no auto-migrations are declared.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Tells Room which type converters the DAO implementation needs, keyed by the DAO interface.
    _typeConvertersMap.put(Double_Culcalator_Entity_Dao.class, Double_Culcalator_Entity_Dao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
