/*
 * Declares Room data access for the wxopenid table: insert replacing conflicts, delete or update
 * given entities, and LiveData queries for all rows or those whose openid equals the argument,
 * re-emitted when the table changes.
 */
package com.evmevex.yx.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evmevex.yx.bean.WXOpenID;

import java.util.List;

@Dao
public interface WXOpenIDDao{
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(WXOpenID... users);

    @Delete
    void deleteUser(WXOpenID user);

    @Update
    void updateUser(WXOpenID... users);

    @Query("select * from wxopenid")
    LiveData<List<WXOpenID>> getAll();

    @Query("select * from wxopenid  where openid=:openid")
    LiveData<List<WXOpenID>> getUserInfos(String openid);
}
