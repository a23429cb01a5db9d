/*
 * Stores and reads Double_Culcalator_Entity rows in the double_culcalator_entity table through a
 * RoomDatabase handed to the constructor. Writes go through two prebuilt adapters, each run
 * between beginTransaction and endTransaction, so a failure leaves no partial change. Reads build
 * a RoomSQLiteQuery, run it with DBUtil.query and copy each cursor row into a new entity field by
 * field. On the way back, add_time is converted from its stored long to a Date with DateConverter.
 * Every read closes its cursor and releases its pooled statement in a finally block.
 */
package com.beldelin.cainiuniu.entity.impl;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.beldelin.cainiuniu.entity.Double_Culcalator_Entity;
import com.beldelin.cainiuniu.util.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class Double_Culcalator_Entity_Dao_Impl implements Double_Culcalator_Entity_Dao {
  /**
   * Shared by every method. Both adapters below are bound to it at construction, so they must be
   * built after it is assigned.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and reuses it for every entity in every insertAll call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDouble_Culcalator_Entity;

  /**
   * Compiles the DELETE-by-id once and reuses it for each delete call.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDouble_Culcalator_Entity;

  public Double_Culcalator_Entity_Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDouble_Culcalator_Entity = new EntityInsertionAdapter<Double_Culcalator_Entity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL and any other id as given. OR ABORT makes a
        // conflicting row throw, which in turn leaves insertAll's transaction unmarked so the
        // batch is rolled back.
        return "INSERT OR ABORT INTO `double_culcalator_entity` (`id`,`num`,`multiple`,`current_input`,`cumulative_investment`,`gross_profit`,`net_profit`,`add_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Double_Culcalator_Entity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNum());
        // Each String is checked for null and bound with bindNull, because bindString does not
        // accept null.
        if (value.getMultiple() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMultiple());
        }
        if (value.getCurrent_input() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrent_input());
        }
        if (value.getCumulative_investment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCumulative_investment());
        }
        if (value.getGross_profit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGross_profit());
        }
        if (value.getNet_profit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNet_profit());
        }
        // The Date goes through DateConverter to a Long. A null result is stored as SQL NULL
        // instead of being unboxed, which would throw.
        final Long _tmp = DateConverter.dateToTimestamp(value.getAdd_time());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
      }
    };
    // Binds only the id, so the row with that id is removed whatever its other columns hold.
    this.__deletionAdapterOfDouble_Culcalator_Entity = new EntityDeletionOrUpdateAdapter<Double_Culcalator_Entity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `double_culcalator_entity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Double_Culcalator_Entity value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final Double_Culcalator_Entity... users) throws CloneNotSupportedException {
    // Room's guard that this blocking call is not made from inside a suspending transaction. It
    // runs before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the entities in array order with the one compiled statement. An empty varargs
      // array writes nothing and commits an empty transaction.
      __insertionAdapterOfDouble_Culcalator_Entity.insert(users);
      // Reached only if every insert succeeded. Without it, endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is always closed, even when an insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Double_Culcalator_Entity user) throws CloneNotSupportedException {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDouble_Culcalator_Entity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Double_Culcalator_Entity findByName(final String first, final String last) {
    final String _sql = "SELECT * FROM double_culcalator_entity WHERE multiple LIKE ? AND net_profit LIKE ? LIMIT 1";
    // Takes a pooled statement sized for two arguments. It must be released after use, which the
    // finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (first == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, first);
    }
    if (last == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, last);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if the result lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "multiple");
      final int _cursorIndexOfCurrentInput = CursorUtil.getColumnIndexOrThrow(_cursor, "current_input");
      final int _cursorIndexOfCumulativeInvestment = CursorUtil.getColumnIndexOrThrow(_cursor, "cumulative_investment");
      final int _cursorIndexOfGrossProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "gross_profit");
      final int _cursorIndexOfNetProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "net_profit");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
      final Double_Culcalator_Entity _result;
      // Reads at most the first row, which LIMIT 1 already guarantees. An empty result returns
      // null rather than an empty entity.
      if (_cursor.moveToFirst()) {
        _result = new Double_Culcalator_Entity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpNum;
        // getInt has no null check, unlike the text columns below.
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _result.setNum(_tmpNum);
        final String _tmpMultiple;
        // Text columns are tested with isNull first, so a stored NULL comes back as null in the
        // entity.
        if (_cursor.isNull(_cursorIndexOfMultiple)) {
          _tmpMultiple = null;
        } else {
          _tmpMultiple = _cursor.getString(_cursorIndexOfMultiple);
        }
        _result.setMultiple(_tmpMultiple);
        final String _tmpCurrent_input;
        if (_cursor.isNull(_cursorIndexOfCurrentInput)) {
          _tmpCurrent_input = null;
        } else {
          _tmpCurrent_input = _cursor.getString(_cursorIndexOfCurrentInput);
        }
        _result.setCurrent_input(_tmpCurrent_input);
        final String _tmpCumulative_investment;
        if (_cursor.isNull(_cursorIndexOfCumulativeInvestment)) {
          _tmpCumulative_investment = null;
        } else {
          _tmpCumulative_investment = _cursor.getString(_cursorIndexOfCumulativeInvestment);
        }
        _result.setCumulative_investment(_tmpCumulative_investment);
        final String _tmpGross_profit;
        if (_cursor.isNull(_cursorIndexOfGrossProfit)) {
          _tmpGross_profit = null;
        } else {
          _tmpGross_profit = _cursor.getString(_cursorIndexOfGrossProfit);
        }
        _result.setGross_profit(_tmpGross_profit);
        final String _tmpNet_profit;
        if (_cursor.isNull(_cursorIndexOfNetProfit)) {
          _tmpNet_profit = null;
        } else {
          _tmpNet_profit = _cursor.getString(_cursorIndexOfNetProfit);
        }
        _result.setNet_profit(_tmpNet_profit);
        final Date _tmpAdd_time;
        final Long _tmp;
        // A NULL add_time is handed to timestampToDate as null. Otherwise the stored long is
        // converted back to a Date.
        if (_cursor.isNull(_cursorIndexOfAddTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddTime);
        }
        _tmpAdd_time = DateConverter.timestampToDate(_tmp);
        _result.setAdd_time(_tmpAdd_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both calls sit in finally, so the cursor is closed and the statement returned to the pool
      // even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Double_Culcalator_Entity> getAll() {
    // Returns every row, oldest add_time first. Rows whose add_time is NULL come before all
    // others, since SQLite sorts NULL lowest in ascending order.
    final String _sql = "SELECT * FROM double_culcalator_entity ORDER BY add_time ASC";
    // Zero arguments, as the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "multiple");
      final int _cursorIndexOfCurrentInput = CursorUtil.getColumnIndexOrThrow(_cursor, "current_input");
      final int _cursorIndexOfCumulativeInvestment = CursorUtil.getColumnIndexOrThrow(_cursor, "cumulative_investment");
      final int _cursorIndexOfGrossProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "gross_profit");
      final int _cursorIndexOfNetProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "net_profit");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
      // Sized to the row count up front. An empty table yields an empty list, not null.
      final List<Double_Culcalator_Entity> _result = new ArrayList<Double_Culcalator_Entity>(_cursor.getCount());
      // Each row is mapped exactly as in findByName, including the null handling for text columns
      // and add_time.
      while (_cursor.moveToNext()) {
        final Double_Culcalator_Entity _item;
        _item = new Double_Culcalator_Entity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpMultiple;
        if (_cursor.isNull(_cursorIndexOfMultiple)) {
          _tmpMultiple = null;
        } else {
          _tmpMultiple = _cursor.getString(_cursorIndexOfMultiple);
        }
        _item.setMultiple(_tmpMultiple);
        final String _tmpCurrent_input;
        if (_cursor.isNull(_cursorIndexOfCurrentInput)) {
          _tmpCurrent_input = null;
        } else {
          _tmpCurrent_input = _cursor.getString(_cursorIndexOfCurrentInput);
        }
        _item.setCurrent_input(_tmpCurrent_input);
        final String _tmpCumulative_investment;
        if (_cursor.isNull(_cursorIndexOfCumulativeInvestment)) {
          _tmpCumulative_investment = null;
        } else {
          _tmpCumulative_investment = _cursor.getString(_cursorIndexOfCumulativeInvestment);
        }
        _item.setCumulative_investment(_tmpCumulative_investment);
        final String _tmpGross_profit;
        if (_cursor.isNull(_cursorIndexOfGrossProfit)) {
          _tmpGross_profit = null;
        } else {
          _tmpGross_profit = _cursor.getString(_cursorIndexOfGrossProfit);
        }
        _item.setGross_profit(_tmpGross_profit);
        final String _tmpNet_profit;
        if (_cursor.isNull(_cursorIndexOfNetProfit)) {
          _tmpNet_profit = null;
        } else {
          _tmpNet_profit = _cursor.getString(_cursorIndexOfNetProfit);
        }
        _item.setNet_profit(_tmpNet_profit);
        final Date _tmpAdd_time;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAddTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddTime);
        }
        _tmpAdd_time = DateConverter.timestampToDate(_tmp);
        _item.setAdd_time(_tmpAdd_time);
        // Rows are appended in cursor order, which the ORDER BY makes ascending add_time.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Double_Culcalator_Entity> loadAllByIds(final int[] userIds) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM double_culcalator_entity WHERE id IN (");
    // A null array still gets one placeholder, giving "IN (?)" bound to NULL, which matches no
    // row. An empty array gets no placeholders and no arguments.
    final int _inputSize = userIds == null ? 1 : userIds.length;
    // one "?" per id, separated by commas
    for (int _i = 0; _i < _inputSize; _i++) {
      _stringBuilder.append("?");
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The declared argument count must equal the number of placeholders written above, or the
    // pooled statement is sized wrong.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQL arguments are numbered from 1, so the first id goes to position 1.
    int _argIndex = 1;
    if (userIds == null) {
      // Fills the single placeholder written for the null-array case.
      _statement.bindNull(_argIndex);
    } else {
      for (int _item : userIds) {
        _statement.bindLong(_argIndex, _item);
        _argIndex ++;
      }
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread after the same suspending-transaction check as the other reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "multiple");
      final int _cursorIndexOfCurrentInput = CursorUtil.getColumnIndexOrThrow(_cursor, "current_input");
      final int _cursorIndexOfCumulativeInvestment = CursorUtil.getColumnIndexOrThrow(_cursor, "cumulative_investment");
      final int _cursorIndexOfGrossProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "gross_profit");
      final int _cursorIndexOfNetProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "net_profit");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
      // An id list matching nothing, including the null case, returns an empty list rather than
      // null.
      final List<Double_Culcalator_Entity> _result = new ArrayList<Double_Culcalator_Entity>(_cursor.getCount());
      // Same field-by-field mapping as getAll. Only the variable name differs.
      while (_cursor.moveToNext()) {
        final Double_Culcalator_Entity _item_1;
        _item_1 = new Double_Culcalator_Entity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _item_1.setNum(_tmpNum);
        final String _tmpMultiple;
        if (_cursor.isNull(_cursorIndexOfMultiple)) {
          _tmpMultiple = null;
        } else {
          _tmpMultiple = _cursor.getString(_cursorIndexOfMultiple);
        }
        _item_1.setMultiple(_tmpMultiple);
        final String _tmpCurrent_input;
        if (_cursor.isNull(_cursorIndexOfCurrentInput)) {
          _tmpCurrent_input = null;
        } else {
          _tmpCurrent_input = _cursor.getString(_cursorIndexOfCurrentInput);
        }
        _item_1.setCurrent_input(_tmpCurrent_input);
        final String _tmpCumulative_investment;
        if (_cursor.isNull(_cursorIndexOfCumulativeInvestment)) {
          _tmpCumulative_investment = null;
        } else {
          _tmpCumulative_investment = _cursor.getString(_cursorIndexOfCumulativeInvestment);
        }
        _item_1.setCumulative_investment(_tmpCumulative_investment);
        final String _tmpGross_profit;
        if (_cursor.isNull(_cursorIndexOfGrossProfit)) {
          _tmpGross_profit = null;
        } else {
          _tmpGross_profit = _cursor.getString(_cursorIndexOfGrossProfit);
        }
        _item_1.setGross_profit(_tmpGross_profit);
        final String _tmpNet_profit;
        if (_cursor.isNull(_cursorIndexOfNetProfit)) {
          _tmpNet_profit = null;
        } else {
          _tmpNet_profit = _cursor.getString(_cursorIndexOfNetProfit);
        }
        _item_1.setNet_profit(_tmpNet_profit);
        final Date _tmpAdd_time;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAddTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddTime);
        }
        _tmpAdd_time = DateConverter.timestampToDate(_tmp);
        _item_1.setAdd_time(_tmpAdd_time);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool on every path, including a throw
      // during mapping.
      _cursor.close();
      _statement.release();
    }
  }
}
