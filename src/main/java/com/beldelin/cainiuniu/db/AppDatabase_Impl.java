package com.beldelin.cainiuniu.db;

import helpers.ClipboardHelper;
import helpers.NumberCombiner;
import helpers.ResultRenderer;

import tableschema.ColumnSchema;
import tableschema.ForeignKeyColumn;
import tableschema.ForeignKeySchema;
import tableschema.IndexSchema;
import tableschema.TableSchema;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

import sqlitehelper.DatabaseOpenHelper;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.r_2;
import androidx.room.s_2;
import androidx.room.t_2;

import app.util.mapview.CompactHashMap;
import app.util.mapview.MapKeySet;
import app.util.mapview.MapViewIterator;
import app.util.mapview.NameList;

import com.beldelin.cainiuniu.entity.impl.Double_Culcalator_Entity_Dao;
import com.beldelin.cainiuniu.entity.impl.Double_Culcalator_Entity_Dao_Impl;

import emptycollections.EmptyMapHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import checks.Preconditions;

import textutil.Strings;

import convert.NumberConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // This is built lazily in double_Culcalator_Entity_Dao. volatile lets the unlocked read there
  // see a complete object.
  private volatile Double_Culcalator_Entity_Dao _doubleCulcalatorEntityDao;

  @Override
  public SqlOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final t_2 _openCallback = new t_2(config, new r_2(2) {
      @Override
      public void createAllTables(final SqlDatabase db) {
        // This column list must match the expected schema in onValidateSchema column for column,
        // or opening reports a mismatch.
        db.execSql("CREATE TABLE IF NOT EXISTS `double_culcalator_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER NOT NULL, `multiple` TEXT, `current_input` TEXT, `cumulative_investment` TEXT, `gross_profit` TEXT, `net_profit` TEXT, `add_time` INTEGER)");
        db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row at id 42, so running this again overwrites that
        // row instead of adding one.
        db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb01332e480731bf2a9164ae95476960')");
      }

      @Override
      public void dropAllTables(final SqlDatabase db) {
        // Only the entity table is dropped. Callbacks hear about the destructive migration after
        // the drop.
        db.execSql("DROP TABLE IF EXISTS `double_culcalator_entity`");
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SqlDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SqlDatabase db) throws CloneNotSupportedException {
        // mDatabase is set before the tracker and callbacks run, so they already see the open
        // database.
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
      public void onPreMigrate(final SqlDatabase db) throws IOException {
        Preconditions.checkNotNullParameter("db", db);
        final NameList _drops = new NameList(10);
        // All trigger names are collected and the cursor is closed before any DROP runs, so the
        // schema is not changed while it is being read.
        final Cursor _cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _drops.add(_cursor.getString(0));
          }
        } catch (Throwable e) {
          try {
            throw e;
          } finally {
            ClipboardHelper.closeFinally(_cursor, e);
          }
        }

        _cursor.close();
        ListIterator _dropsIterator = NumberConverter.toList(_drops).listIterator(0);

        while (true) {
          MapViewIterator iterator = (MapViewIterator) _dropsIterator;
          if (!iterator.hasNext()) {
            return;
          }
          String _triggerName = (String) iterator.next();
          Preconditions.checkNotNullExpressionValue("triggerName", _triggerName);
          // Only triggers with this prefix are dropped. Every other trigger survives migration.
          if (Strings.startsWith(_triggerName, "room_fts_content_sync_", false)) {
            db.execSql("DROP TRIGGER IF EXISTS " + _triggerName);
          }
        }
      }

      @Override
      public void onPostMigrate(final SqlDatabase db) {
      }

      @Override
      public s_2 onValidateSchema(
          final SqlDatabase db) throws IOException {
        // The expected schema must mirror createAllTables. id has primary-key position 1. Every
        // other column has 0, meaning it is not part of the key.
        final HashMap<String, ColumnSchema> _columnsDoubleCulcalatorEntity = new HashMap<String, ColumnSchema>(8);
        _columnsDoubleCulcalatorEntity.put("id", new ColumnSchema("id", "INTEGER", true, 1, null, 1));
        _columnsDoubleCulcalatorEntity.put("num", new ColumnSchema("num", "INTEGER", true, 0, null, 1));
        _columnsDoubleCulcalatorEntity.put("multiple", new ColumnSchema("multiple", "TEXT", false, 0, null, 1));
        _columnsDoubleCulcalatorEntity.put("current_input", new ColumnSchema("current_input", "TEXT", false, 0, null, 1));
        _columnsDoubleCulcalatorEntity.put("cumulative_investment", new ColumnSchema("cumulative_investment", "TEXT", false, 0, null, 1));
        _columnsDoubleCulcalatorEntity.put("gross_profit", new ColumnSchema("gross_profit", "TEXT", false, 0, null, 1));
        _columnsDoubleCulcalatorEntity.put("net_profit", new ColumnSchema("net_profit", "TEXT", false, 0, null, 1));
        _columnsDoubleCulcalatorEntity.put("add_time", new ColumnSchema("add_time", "INTEGER", false, 0, null, 1));
        final HashSet<ForeignKeySchema> _foreignKeysDoubleCulcalatorEntity = new HashSet<ForeignKeySchema>(0);
        final HashSet<IndexSchema> _indicesDoubleCulcalatorEntity = new HashSet<IndexSchema>(0);
        final TableSchema _infoDoubleCulcalatorEntity = new TableSchema(_columnsDoubleCulcalatorEntity, _foreignKeysDoubleCulcalatorEntity, _indicesDoubleCulcalatorEntity);
        Preconditions.checkNotNullParameter("database", db);
        final Cursor _cursor = db.query("PRAGMA table_info(`double_culcalator_entity`)");
        Map _existingColumns;
        try {
          readColumns:
          {
            // A result without columns is treated as a table with no columns. The comparison below
            // then reports a mismatch instead of failing on missing indexes.
            if (_cursor.getColumnCount() <= 0) {
              _existingColumns = EmptyMapHolder.EMPTY;
              break readColumns;
            }

            int _nameColumnIndex = _cursor.getColumnIndex("name");
            int _typeColumnIndex = _cursor.getColumnIndex("type");
            int _notNullColumnIndex = _cursor.getColumnIndex("notnull");
            int _pkColumnIndex = _cursor.getColumnIndex("pk");
            int _defaultValueColumnIndex = _cursor.getColumnIndex("dflt_value");

            CompactHashMap _result;
            _result = new CompactHashMap();

            while (_cursor.moveToNext()) {
              String _name = _cursor.getString(_nameColumnIndex);
              String _type = _cursor.getString(_typeColumnIndex);
              boolean _notNull;
              // SQLite reports notnull as 0 or 1. Any nonzero value counts as NOT NULL.
              _notNull = _cursor.getInt(_notNullColumnIndex) != 0;
              int _primaryKeyPosition = _cursor.getInt(_pkColumnIndex);
              String _defaultValue = _cursor.getString(_defaultValueColumnIndex);
              Preconditions.checkNotNullExpressionValue("name", _name);
              Preconditions.checkNotNullExpressionValue("type", _type);
              _result.put(_name, new ColumnSchema(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }

            _existingColumns = _result.build();
          }
        } catch (Throwable e) {
          try {
            throw e;
          } finally {
            ClipboardHelper.closeFinally(_cursor, e);
          }
        }

        _cursor.close();
        final Cursor _foreignKeyCursor = db.query("PRAGMA foreign_key_list(`double_culcalator_entity`)");
        MapKeySet _existingForeignKeys;
        try {
          final int _idColumnIndex = _foreignKeyCursor.getColumnIndex("id");
          final int _seqColumnIndex = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableColumnIndex = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteColumnIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateColumnIndex = _foreignKeyCursor.getColumnIndex("on_update");
          // Reading the column rows consumes the cursor. Rewinding to -1 makes the loop below
          // start again at the first row.
          final Iterable _foreignKeyColumns = ResultRenderer.readForeignKeyColumns(_foreignKeyCursor);
          _foreignKeyCursor.moveToPosition(-1);
          final MapKeySet _result = new MapKeySet();
          while (_foreignKeyCursor.moveToNext()) {
            // A multi-column key appears as several rows with seq 0, 1, and so on. Only the seq 0
            // row builds the key, and its columns are gathered by id. For example, key 0 on (a, b)
            // gives rows seq 0 and 1, which become one key with from [a, b].
            if (_foreignKeyCursor.getInt(_seqColumnIndex) != 0) {
              continue;
            }
            final int _id = _foreignKeyCursor.getInt(_idColumnIndex);
            final List<String> _columnsColumn = new ArrayList<String>();
            final List<String> _referenceColumnsColumn = new ArrayList<String>();
            final List<ForeignKeyColumn> _fetchedColumns = new ArrayList<ForeignKeyColumn>();

            for (Object _item : _foreignKeyColumns) {
              final ForeignKeyColumn _column = (ForeignKeyColumn) _item;
              if (_column.id == _id) {
                _fetchedColumns.add(_column);
              }
            }

            for (final ForeignKeyColumn _column : _fetchedColumns) {
              _columnsColumn.add(_column.from);
              _referenceColumnsColumn.add(_column.to);
            }

            String _tmpTable = _foreignKeyCursor.getString(_tableColumnIndex);
            Preconditions.checkNotNullExpressionValue("cursor.getString(tableColumnIndex)", _tmpTable);
            String _tmpOnDelete = _foreignKeyCursor.getString(_onDeleteColumnIndex);
            Preconditions.checkNotNullExpressionValue("cursor.getString(onDeleteColumnIndex)", _tmpOnDelete);
            String _tmpOnUpdate = _foreignKeyCursor.getString(_onUpdateColumnIndex);
            Preconditions.checkNotNullExpressionValue("cursor.getString(onUpdateColumnIndex)", _tmpOnUpdate);
            ForeignKeySchema _foreignKey;
            _foreignKey = new ForeignKeySchema(_tmpTable, _tmpOnDelete, _tmpOnUpdate, _columnsColumn, _referenceColumnsColumn);
            _result.add(_foreignKey);
          }

            _existingForeignKeys = NumberCombiner.toImmutable(_result);
        } catch (Throwable e) {
          try {
            throw e;
          } finally {
            ClipboardHelper.closeFinally(_foreignKeyCursor, e);
          }
        }

        _foreignKeyCursor.close();
        final Cursor _indexCursor = db.query("PRAGMA index_list(`double_culcalator_entity`)");
        // stays null when the index list cannot be read completely
        MapKeySet _existingIndices = null;
        try {
          readIndices:
          {
            final int _nameColumnIndex = _indexCursor.getColumnIndex("name");
            final int _originColumnIndex = _indexCursor.getColumnIndex("origin");
            final int _uniqueColumnIndex = _indexCursor.getColumnIndex("unique");
            // If any of these columns is absent, no index set is built and the indices stay null.
            if (_nameColumnIndex == -1 || _originColumnIndex == -1 || _uniqueColumnIndex == -1) {
              break readIndices;
            }

            final MapKeySet _result = new MapKeySet();
            while (_indexCursor.moveToNext()) {
              // Only origin "c" indexes, made by CREATE INDEX, are compared. Indexes SQLite
              // creates for UNIQUE or PRIMARY KEY are skipped.
              if (!("c".equals(_indexCursor.getString(_originColumnIndex)))) {
                continue;
              }
              final String _name = _indexCursor.getString(_nameColumnIndex);
              final boolean _unique = _indexCursor.getInt(_uniqueColumnIndex) == 1;
              Preconditions.checkNotNullExpressionValue("name", _name);
              final IndexSchema _index = ResultRenderer.readIndexInfo(db, _name, _unique);
              // One unreadable index leaves the whole index set null rather than partly filled.
              if (_index == null) {
                break readIndices;
              }

              _result.add(_index);
            }

            _existingIndices = NumberCombiner.toImmutable(_result);
          }
        } catch (Throwable e) {
          try {
            throw e;
          } finally {
            ClipboardHelper.closeFinally(_indexCursor, e);
          }
        }

        _indexCursor.close();
        final TableSchema _existingInfoDoubleCulcalatorEntity = new TableSchema(_existingColumns, _existingForeignKeys, _existingIndices);
        // On mismatch the result is invalid and carries both schemas as text. The open fails with
        // that message.
        if (!_infoDoubleCulcalatorEntity.equals(_existingInfoDoubleCulcalatorEntity)) {
          return new s_2("double_culcalator_entity(com.beldelin.cainiuniu.entity.Double_Culcalator_Entity).\n"
                  + " Expected:\n" + _infoDoubleCulcalatorEntity + "\n"
                  + " Found:\n" + _existingInfoDoubleCulcalatorEntity, false);
        }
        return new s_2(null, true);
      }
    });
    final Context _context = config.context;
    // The file name matches the "app_database" name checked in AppDatabase.getInstance.
    return new DatabaseOpenHelper(_context, "app_database", _openCallback);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _emptyShadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _emptyShadowTablesMap, _viewTables, "double_culcalator_entity");
  }

  @Override
  public void clearAllTables() throws CloneNotSupportedException {
    // Clearing blocks on disk I/O, so calling this from the main thread is rejected.
    super.assertNotMainThread();
    final SqlDatabase _db = ((DatabaseOpenHelper)super.getOpenHelper()).getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSql("DELETE FROM `double_culcalator_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction because SQLite cannot VACUUM inside a
      // transaction. If an outer transaction is still open, VACUUM is skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSql("VACUUM");
      }
    }
  }

  @Override
  public Double_Culcalator_Entity_Dao double_Culcalator_Entity_Dao() {
    // Same double-checked pattern as AppDatabase.getInstance. Only one DAO is created per database
    // instance.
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
  public List<Object> getAutoMigrations(
      final Map<Class<Object>, Object> autoMigrationSpecs) {
    // No automatic migrations are declared. Each call returns a new, empty list.
    final List<Object> _autoMigrations = new ArrayList<Object>();
    return _autoMigrations;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final Set<Class<Object>> _autoMigrationSpecs = new HashSet<Class<Object>>();
    return _autoMigrationSpecs;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is the only class whose converter requirements are registered.
    _typeConvertersMap.put(Double_Culcalator_Entity_Dao.class, Double_Culcalator_Entity_Dao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
