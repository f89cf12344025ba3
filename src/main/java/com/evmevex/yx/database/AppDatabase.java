package com.evmevex.yx.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.evmevex.yx.bean.UserInfo;
import com.evmevex.yx.bean.WXOpenID;
import com.evmevex.yx.dao.UserInfoDao;
import com.evmevex.yx.dao.WXOpenIDDao;

/**
 * The app's Room database: the stored login and the WeChat openid. Room finds its implementation,
 * AppDatabase_Impl, by name.
 */
@Database(entities = {UserInfo.class, WXOpenID.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // AppDatabase_Impl creates each DAO once and returns that same instance on later calls.
    public abstract UserInfoDao userInfoDao();

    public abstract WXOpenIDDao wxOpenIDDao();
}
