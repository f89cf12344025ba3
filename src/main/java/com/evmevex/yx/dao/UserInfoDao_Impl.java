/*
 * Implements UserInfoDao on a RoomDatabase, building each write statement once in the constructor
 * and reusing it on every call. Each write runs inside a transaction that commits only if
 * setTransactionSuccessful is reached, so a failure rolls back the whole batch. Reads register the
 * userinfo table with the invalidation tracker, which reruns the query whenever that table changes
 * and maps every cursor row into a new UserInfo.
 */
package com.evmevex.yx.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evmevex.yx.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds type, token and is_superior to parameters 1 to 3 in the INSERT's column order; a null
    // token is stored as SQL NULL, while the two int fields are always bound as numbers.
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserInfo` (`type`,`token`,`is_superior`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.type);
        if (value.token == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.token);
        }
        stmt.bindLong(3, value.is_superior);
      }
    };
    // The token is bound twice: parameter 2 sets the new value and parameter 4 selects the row. So
    // a UserInfo with token "t1", type 2 and is_superior 1 rewrites only the row whose token is
    // "t1". With a null token the WHERE clause compares with NULL, which SQL never treats as true,
    // so no row changes.
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `UserInfo` SET `type` = ?,`token` = ?,`is_superior` = ? WHERE `token` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.type);
        if (value.token == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.token);
        }
        stmt.bindLong(3, value.is_superior);
        if (value.token == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.token);
        }
      }
    };
    // Built once and shared; deleteUser acquires and releases it so that repeated calls reuse the
    // compiled statement.
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userinfo";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(UserInfo... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(users);
      // Reached only if every insert succeeded; endTransaction in the finally block then commits,
      // otherwise it rolls back all the varargs entities together.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(UserInfo... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update for each entity in turn. Under OR ABORT a constraint
      // violation throws, which skips the success mark, so the finally block rolls back the
      // earlier updates too.
      __updateAdapterOfUserInfo.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back to the shared slot even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  @Override
  public LiveData<List<UserInfo>> getAll() {
    final String _sql = "select * from userinfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the tracker which writes retrigger the query; false runs the Callable
    // outside a transaction, and the same zero-argument statement is reused on each rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"userinfo"}, false, new Callable<List<UserInfo>>() {
      @Override
      public List<UserInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfIsSuperior = CursorUtil.getColumnIndexOrThrow(_cursor, "is_superior");
          // Presized from the row count; an empty table gives an empty list, not null.
          final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserInfo _item;
            _item = new UserInfo();
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.token = _cursor.getString(_cursorIndexOfToken);
            _item.is_superior = _cursor.getInt(_cursorIndexOfIsSuperior);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the Callable is collected, because each rerun while the LiveData is
      // alive still needs the statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<UserInfo>> getUserInfos(String token) {
    final String _sql = "select * from userinfo  where token =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null token is bound as NULL; since token = NULL is never true in SQL, the list is then
    // always empty.
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"userinfo"}, false, new Callable<List<UserInfo>>() {
      @Override
      public List<UserInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfIsSuperior = CursorUtil.getColumnIndexOrThrow(_cursor, "is_superior");
          final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserInfo _item;
            _item = new UserInfo();
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.token = _cursor.getString(_cursorIndexOfToken);
            _item.is_superior = _cursor.getInt(_cursorIndexOfIsSuperior);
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
}
