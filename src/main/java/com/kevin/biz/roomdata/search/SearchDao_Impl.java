/*
 * Carries out each SearchDao operation against one RoomDatabase. The constructor builds a reusable
 * SQL adapter for each entity write and a shared statement for the table wipe. Each write method
 * runs its statement inside a transaction it begins and ends itself, so a failure rolls back the
 * whole call. The two reads take a pooled query, map the id, insertTime, message and searchCount
 * columns onto new SearchData objects, and close the cursor and release the query in a finally
 * block.
 */
package com.kevin.biz.roomdata.search;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SearchDao_Impl implements SearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchData> __insertionAdapterOfSearchData;

  private final EntityDeletionOrUpdateAdapter<SearchData> __deletionAdapterOfSearchData;

  private final EntityDeletionOrUpdateAdapter<SearchData> __updateAdapterOfSearchData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchData = new EntityInsertionAdapter<SearchData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a fresh rowid; for example a
        // SearchData with id 0 is added as a new row, while one with id 7 replaces the existing
        // row 7.
        return "INSERT OR REPLACE INTO `t_search` (`id`,`insertTime`,`message`,`searchCount`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchData value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.insertTime);
        // A null message must go through bindNull; the column then stores SQL NULL.
        if (value.message == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.message);
        }
        stmt.bindLong(4, value.searchCount);
      }
    };
    this.__deletionAdapterOfSearchData = new EntityDeletionOrUpdateAdapter<SearchData>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so only the id of the passed object matters; an id with no
        // row deletes nothing.
        return "DELETE FROM `t_search` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchData value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfSearchData = new EntityDeletionOrUpdateAdapter<SearchData>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and as the WHERE key, so an update keeps the row's
        // id; if no row has that id, nothing changes.
        return "UPDATE OR ABORT `t_search` SET `id` = ?,`insertTime` = ?,`message` = ?,`searchCount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchData value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.insertTime);
        if (value.message == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.message);
        }
        stmt.bindLong(4, value.searchCount);
        stmt.bindLong(5, value.id);
      }
    };
    // One compiled DELETE shared across calls; deleteAllData borrows it with acquire and hands it
    // back with release.
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_search";
        return _query;
      }
    };
  }

  @Override
  public long[] insertSearchData(final SearchData... datas) {
    // Fails fast if called while a suspending transaction is active on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Holds the new or replaced rowid of each argument, in argument order.
      long[] _result = __insertionAdapterOfSearchData.insertAndReturnIdsArray(datas);
      // Marking success before endTransaction is what commits; an exception skips this line and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSearchData(final SearchData datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchData.handle(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSearchData(final SearchData datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSearchData.handle(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after it ends, so the shared statement is
    // not handed out twice at once.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public List<SearchData> getAllSearch() {
    final String _sql = "SELECT * FROM t_search";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly rather than copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result lacks this column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSearchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "searchCount");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<SearchData> _result = new ArrayList<SearchData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchData _item;
        _item = new SearchData();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.searchCount = _cursor.getInt(_cursorIndexOfSearchCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled query returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SearchData getSearchData(final String message) {
    // With a null argument the test NULL = message is never true, so the method returns null.
    final String _sql = "SELECT * FROM t_search WHERE ? = message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (message == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, message);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfSearchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "searchCount");
      final SearchData _result;
      // Only the first matching row is mapped; with duplicate messages, which row comes first is
      // not fixed because the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        _result = new SearchData();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _result.message = _cursor.getString(_cursorIndexOfMessage);
        _result.searchCount = _cursor.getInt(_cursorIndexOfSearchCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
