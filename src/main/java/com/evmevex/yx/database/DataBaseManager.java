package com.evmevex.yx.database;

import android.content.Context;

import androidx.room.Room;

import com.evmevex.yx.dao.UserInfoDao;
import com.evmevex.yx.dao.WXOpenIDDao;

/**
 * Holds the one AppDatabase of the app, opened on first use with the application context (and
 * opened again for a new application object, as each test run under Robolectric makes).
 */
public class DataBaseManager {
    private static final String DB_NAME = "yx.db";
    private static DataBaseManager instance;
    private AppDatabase database;
    private Context appContext;

    private DataBaseManager() {
    }

    public static synchronized DataBaseManager getInstance() {
        if (instance == null) {
            instance = new DataBaseManager();
        }
        return instance;
    }

    private synchronized AppDatabase getDatabase(Context context) {
        // Compares application contexts by identity; the same application object keeps reusing the
        // open database.
        if (database == null || appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            // No migrations or fallback are set, so a changed schema version without a migration
            // makes opening fail.
            database = Room.databaseBuilder(appContext, AppDatabase.class, DB_NAME).build();
        }
        return database;
    }

    public UserInfoDao getUserInfoDao(Context context) {
        return getDatabase(context).userInfoDao();
    }

    public WXOpenIDDao getWXOpenIDDao(Context context) {
        return getDatabase(context).wxOpenIDDao();
    }
}
