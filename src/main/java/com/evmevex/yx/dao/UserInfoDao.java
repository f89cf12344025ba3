/*
 * Declares Room data access for the userinfo table: an insert that replaces conflicting rows, an
 * update, a delete of every row, and two LiveData queries, for all rows or rows matching a token.
 */
package com.evmevex.yx.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evmevex.yx.bean.UserInfo;

import java.util.List;

@Dao
public interface UserInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(UserInfo... users);

    @Update
    void updateUser(UserInfo... users);

    @Query("delete from userinfo")
    void deleteUser();

    @Query("select * from userinfo")
    LiveData<List<UserInfo>> getAll();


    @Query("select * from userinfo  where token =:token")
    LiveData<List<UserInfo>> getUserInfos(String token);
}
