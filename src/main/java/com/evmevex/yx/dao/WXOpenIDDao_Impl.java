/*
 * Implements WXOpenIDDao on a RoomDatabase with three statement adapters built once in the
 * constructor: an insert-or-replace, a delete and an update, the last two both keyed on openid.
 * Each write method wraps its adapter call in a transaction, so a batch commits or rolls back as a
 * whole. The two queries return LiveData that the invalidation tracker refreshes whenever the
 * wxopenid table changes, mapping every cursor row into a new WXOpenID with its six columns.
 */
package com.evmevex.yx.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evmevex.yx.bean.WXOpenID;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WXOpenIDDao_Impl implements WXOpenIDDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WXOpenID> __insertionAdapterOfWXOpenID;

  private final EntityDeletionOrUpdateAdapter<WXOpenID> __deletionAdapterOfWXOpenID;

  private final EntityDeletionOrUpdateAdapter<WXOpenID> __updateAdapterOfWXOpenID;

  public WXOpenIDDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the six fields to parameters 1 to 6 in the column order of the INSERT; each field,
    // expiresIn included, becomes SQL NULL when null.
    this.__insertionAdapterOfWXOpenID = new EntityInsertionAdapter<WXOpenID>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WXOpenID` (`accessToken`,`expiresIn`,`refreshToken`,`openid`,`scope`,`unionid`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WXOpenID value) {
        if (value.accessToken == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.accessToken);
        }
        // expiresIn is a boxed integer, so the null check must come before bindLong, where
        // unboxing a null would throw.
        if (value.expiresIn == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.expiresIn);
        }
        if (value.refreshToken == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.refreshToken);
        }
        if (value.openid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.openid);
        }
        if (value.scope == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.scope);
        }
        if (value.unionid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.unionid);
        }
      }
    };
    // Deletes by openid alone, so only the openid of the passed entity matters and its other
    // fields are ignored.
    this.__deletionAdapterOfWXOpenID = new EntityDeletionOrUpdateAdapter<WXOpenID>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WXOpenID` WHERE `openid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WXOpenID value) {
        if (value.openid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.openid);
        }
      }
    };
    // openid appears as parameter 4 (the new value) and as parameter 7 (the row key). Updating an
    // entity with openid "o1" and a new accessToken rewrites all six columns of the row whose
    // openid is "o1". A null openid matches no row, since NULL never equals anything in SQL.
    this.__updateAdapterOfWXOpenID = new EntityDeletionOrUpdateAdapter<WXOpenID>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `WXOpenID` SET `accessToken` = ?,`expiresIn` = ?,`refreshToken` = ?,`openid` = ?,`scope` = ?,`unionid` = ? WHERE `openid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WXOpenID value) {
        if (value.accessToken == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.accessToken);
        }
        if (value.expiresIn == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.expiresIn);
        }
        if (value.refreshToken == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.refreshToken);
        }
        if (value.openid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.openid);
        }
        if (value.scope == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.scope);
        }
        if (value.unionid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.unionid);
        }
        if (value.openid == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.openid);
        }
      }
    };
  }

  @Override
  public void insertUser(WXOpenID... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the varargs is written inside one transaction; the finally block commits
      // only if setTransactionSuccessful was reached.
      __insertionAdapterOfWXOpenID.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(WXOpenID user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the single entity; an openid with no matching row changes nothing.
      __deletionAdapterOfWXOpenID.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(WXOpenID... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn; an exception from any of them skips
      // setTransactionSuccessful, so endTransaction rolls back the earlier ones.
      __updateAdapterOfWXOpenID.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<WXOpenID>> getAll() {
    final String _sql = "select * from wxopenid";
    // The statement has no arguments and is held for the life of the LiveData, released only in
    // finalize, because every invalidation reruns the Callable with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registering wxopenid means any insert, update or delete on that table through this database
    // triggers a fresh query; false runs the Callable without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"wxopenid"}, false, new Callable<List<WXOpenID>>() {
      @Override
      public List<WXOpenID> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name on each run and throw if a column is missing, so
          // the mapping does not depend on the column order of SELECT *.
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresIn");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfUnionid = CursorUtil.getColumnIndexOrThrow(_cursor, "unionid");
          final List<WXOpenID> _result = new ArrayList<WXOpenID>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WXOpenID _item;
            _item = new WXOpenID();
            _item.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
            // The isNull check keeps a NULL expiresIn as null in the boxed field instead of
            // reading it as a number.
            if (_cursor.isNull(_cursorIndexOfExpiresIn)) {
              _item.expiresIn = null;
            } else {
              _item.expiresIn = _cursor.getInt(_cursorIndexOfExpiresIn);
            }
            _item.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            _item.openid = _cursor.getString(_cursorIndexOfOpenid);
            _item.scope = _cursor.getString(_cursorIndexOfScope);
            _item.unionid = _cursor.getString(_cursorIndexOfUnionid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WXOpenID>> getUserInfos(String openid) {
    final String _sql = "select * from wxopenid  where openid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Parameter 1 takes the openid; a null argument binds NULL, and because openid = NULL is not
    // true in SQL, the result is an empty list.
    if (openid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, openid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"wxopenid"}, false, new Callable<List<WXOpenID>>() {
      @Override
      public List<WXOpenID> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresIn");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfUnionid = CursorUtil.getColumnIndexOrThrow(_cursor, "unionid");
          final List<WXOpenID> _result = new ArrayList<WXOpenID>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WXOpenID _item;
            _item = new WXOpenID();
            _item.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
            if (_cursor.isNull(_cursorIndexOfExpiresIn)) {
              _item.expiresIn = null;
            } else {
              _item.expiresIn = _cursor.getInt(_cursorIndexOfExpiresIn);
            }
            _item.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            _item.openid = _cursor.getString(_cursorIndexOfOpenid);
            _item.scope = _cursor.getString(_cursorIndexOfScope);
            _item.unionid = _cursor.getString(_cursorIndexOfUnionid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released here, not after the first run, since reruns on table changes reuse the bound
      // openid.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
