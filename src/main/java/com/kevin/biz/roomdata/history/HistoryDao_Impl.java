/*
 * Reads and writes rows of the t_history table as HistoryData objects through a RoomDatabase. The
 * constructor builds the insert, delete and update adapters and one shared delete-all statement
 * once, and every later call reuses them. Each write method runs its adapter or statement between
 * beginTransaction and endTransaction. It calls setTransactionSuccessful only after the work
 * returns, so an exception leaves the transaction unmarked and it rolls back. Each read method
 * acquires a RoomSQLiteQuery, runs it through DBUtil, copies each cursor row into a new
 * HistoryData by column name, and closes the cursor and releases the query in finally.
 */
package com.kevin.biz.roomdata.history;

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

public final class HistoryDao_Impl implements HistoryDao {
  /**
   * Database that every adapter and statement below is bound to; it also supplies the transaction
   * calls each method wraps its work in.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose SQL replaces an existing row with the same id instead of failing on the
   * conflict.
   */
  private final EntityInsertionAdapter<HistoryData> __insertionAdapterOfHistoryData;

  /**
   * Delete adapter that matches rows by id alone.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryData> __deletionAdapterOfHistoryData;

  /**
   * Update adapter that rewrites every column of the row matched by id.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryData> __updateAdapterOfHistoryData;

  /**
   * Reusable statement that empties the table; each use must acquire it and later release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryData = new EntityInsertionAdapter<HistoryData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new id, while any other id
        // is kept and OR REPLACE overwrites a row already holding it; for example, id 0 inserts a
        // fresh row, and id 7 replaces row 7 if it exists.
        return "INSERT OR REPLACE INTO `t_history` (`id`,`title`,`link`,`content`,`auth`,`date`,`insertTime`,`category`,`categoryLink`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryData value) {
        // Parameter positions must follow the column list in createQuery, from 1 for id to 9 for
        // categoryLink; null strings take the explicit bindNull branch.
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.link == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.link);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        if (value.auth == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.auth);
        }
        if (value.date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.date);
        }
        // insertTime is a primitive long, so unlike the string columns it has no null branch.
        stmt.bindLong(7, value.insertTime);
        if (value.category == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.category);
        }
        if (value.categoryLink == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.categoryLink);
        }
      }
    };
    this.__deletionAdapterOfHistoryData = new EntityDeletionOrUpdateAdapter<HistoryData>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed object is used; an id that matches no row deletes nothing and
        // raises no error.
        return "DELETE FROM `t_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryData value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfHistoryData = new EntityDeletionOrUpdateAdapter<HistoryData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement; the WHERE uses the tenth
        // parameter, which is the same id bound first, so the row is found by id and its id is
        // rewritten to the same value.
        return "UPDATE OR ABORT `t_history` SET `id` = ?,`title` = ?,`link` = ?,`content` = ?,`auth` = ?,`date` = ?,`insertTime` = ?,`category` = ?,`categoryLink` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryData value) {
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.link == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.link);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        if (value.auth == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.auth);
        }
        if (value.date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.date);
        }
        stmt.bindLong(7, value.insertTime);
        if (value.category == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.category);
        }
        if (value.categoryLink == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.categoryLink);
        }
        // Binds the id a second time for the WHERE clause; if no row has this id, nothing changes.
        stmt.bindLong(10, value.id);
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_history";
        return _query;
      }
    };
  }

  @Override
  public long[] insertHistory(final HistoryData... datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row ids in argument order, so an object with id 0 gets its
      // database-assigned id here; an exception skips setTransactionSuccessful, and endTransaction
      // then rolls back the whole batch.
      long[] _result = __insertionAdapterOfHistoryData.insertAndReturnIdsArray(datas);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHistory(final HistoryData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes just this object's row inside the transaction; the transaction is marked
      // successful only if handle returns normally.
      __deletionAdapterOfHistoryData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHistory(final HistoryData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as the delete, so a failed update leaves the table unchanged.
      __updateAdapterOfHistoryData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows that executeUpdateDelete returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public List<HistoryData> getAllHistory() {
    final String _sql = "SELECT * FROM t_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop; a missing column throws
      // instead of yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCategoryLink = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryLink");
      // Sized from the cursor's row count; an empty table yields an empty list, never null.
      final List<HistoryData> _result = new ArrayList<HistoryData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryData _item;
        _item = new HistoryData();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.link = _cursor.getString(_cursorIndexOfLink);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.auth = _cursor.getString(_cursorIndexOfAuth);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        _item.categoryLink = _cursor.getString(_cursorIndexOfCategoryLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HistoryData> getAllHistoryAndCollect() {
    // Both tables are listed in FROM with no join condition, so the cursor holds every pairing: 3
    // history rows and 2 collect rows give 6 items, and an empty t_collect gives an empty list.
    final String _sql = "SELECT * FROM t_history,t_collect";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCategoryLink = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryLink");
      // These lookups use the same names as the ones above; the loop fills each field a second
      // time from whatever index they return, and the item keeps that second value.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLink_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAuth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
      final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfInsertTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfCategory_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCategoryLink_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryLink");
      final List<HistoryData> _result = new ArrayList<HistoryData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryData _item;
        _item = new HistoryData();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.link = _cursor.getString(_cursorIndexOfLink);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.auth = _cursor.getString(_cursorIndexOfAuth);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        _item.categoryLink = _cursor.getString(_cursorIndexOfCategoryLink);
        _item.id = _cursor.getLong(_cursorIndexOfId_1);
        _item.title = _cursor.getString(_cursorIndexOfTitle_1);
        _item.link = _cursor.getString(_cursorIndexOfLink_1);
        _item.content = _cursor.getString(_cursorIndexOfContent_1);
        _item.auth = _cursor.getString(_cursorIndexOfAuth_1);
        _item.date = _cursor.getString(_cursorIndexOfDate_1);
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime_1);
        _item.category = _cursor.getString(_cursorIndexOfCategory_1);
        _item.categoryLink = _cursor.getString(_cursorIndexOfCategoryLink_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HistoryData getHistoryData(final String link) {
    // The link is bound as a parameter; a null link binds NULL, and because NULL = link is never
    // true, the method then returns null.
    final String _sql = "SELECT * FROM t_history WHERE ? = link";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (link == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, link);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCategoryLink = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryLink");
      final HistoryData _result;
      // Only the first matching row is read; further rows with the same link are ignored, and no
      // match yields null.
      if(_cursor.moveToFirst()) {
        _result = new HistoryData();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.link = _cursor.getString(_cursorIndexOfLink);
        _result.content = _cursor.getString(_cursorIndexOfContent);
        _result.auth = _cursor.getString(_cursorIndexOfAuth);
        _result.date = _cursor.getString(_cursorIndexOfDate);
        _result.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _result.category = _cursor.getString(_cursorIndexOfCategory);
        _result.categoryLink = _cursor.getString(_cursorIndexOfCategoryLink);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns them even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
