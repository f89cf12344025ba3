/*
 * These Robolectric tests check the Room tables behind DataBaseManager's user and WeChat-openid
 * DAOs. The first test fills them by driving LoginActivity through WeChat logins. The second calls
 * the openid DAO directly. Reads attach an observer to the DAO's LiveData and wait for a first
 * value. Writes run on a separate thread and are joined before the test continues, so each read
 * sees the finished write.
 */
package com.evmevex.yx;

import static com.evmevex.yx.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.evmevex.yx.activity.LoginActivity;
import com.evmevex.yx.bean.UserInfo;
import com.evmevex.yx.bean.WXOpenID;
import com.evmevex.yx.dao.WXOpenIDDao;
import com.evmevex.yx.database.DataBaseManager;
import com.evmevex.yx.service.NetWorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Executors;

import stubserver.ShopServer;

/** The local store (Room tables userinfo and wxopenid). */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {
    /**
     * The Robolectric application context. Both DAO lookups are made with it.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.freshBackend();
    }

    /**
     * Returns the first list the query delivers. The one-slot array lets the lambda hand its value
     * out. observeForever needs no lifecycle owner, so the observer becomes active at once. An
     * empty table gives an empty but non-null list, which also ends the wait.
     */
    private static <T> List<T> read(LiveData<List<T>> query) {
        Object[] rows = new Object[1];
        query.observeForever(list -> rows[0] = list);
        await(() -> rows[0] != null);
        // The holder is typed Object[], so the unchecked cast restores the element type. T is only
        // as right as the query passed in.
        @SuppressWarnings("unchecked") List<T> list = (List<T>) rows[0];
        return list;
    }

    private List<UserInfo> users() {
        return read(DataBaseManager.getInstance().getUserInfoDao(app).getAll());
    }

    private WXOpenIDDao openids() {
        return DataBaseManager.getInstance().getWXOpenIDDao(app);
    }

    /**
     * submit(...).get() blocks until the change has run. An exception thrown inside the Runnable
     * comes back wrapped in ExecutionException and fails the test.
     */
    private static void write(Runnable change) throws Exception {
        Executors.newSingleThreadExecutor().submit(change).get();
    }

    /** WeChat's reply for this auth code, as WXEntryActivity hands it to the login screen; returns the new token. */
    private String weChatLogin(ActivityController<LoginActivity> login, String code) {
        // The old token is saved so the wait below ends only once a different token appears. This
        // is also why logging the same user in again must produce a new token.
        String before = NetWorkManager.getInstance().token;
        // Delivers the "code" extra through newIntent to the activity that is already running, the
        // way a WeChat reply reaches it.
        login.newIntent(new Intent(app, LoginActivity.class).putExtra("code", code));
        await(() -> NetWorkManager.getInstance().token != null && !NetWorkManager.getInstance().token.equals(before));
        String token = NetWorkManager.getInstance().token;
        // The token and the stored row are checked separately, so both are awaited. Exactly one
        // row holding the new token shows the previous user was replaced, not added to.
        await(() -> {
            List<UserInfo> rows = users();
            return rows.size() == 1 && token.equals(rows.get(0).token);
        });
        return token;
    }

    @Test
    public void eachLoginReplacesTheStoredUserAndWeChatOpenidsAreKeptByOpenid() throws Exception {
        // With isFirstLogin false in the "data" preferences, the login screen treats the agreement
        // as accepted. LoginTest's open(true) relies on the same flag.
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("isFirstLogin", false).commit();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        weChatLogin(login, "wx-code-zhao");
        String zhao = ShopServer.openidFor("wx-code-zhao");
        WXOpenID first = read(openids().getUserInfos(zhao)).get(0);
        assertEquals("snsapi_userinfo", first.scope);

        // After the second login the single stored user is the WeChat one. Its type is 2, against
        // 1 after a phone login in LoginTest.
        weChatLogin(login, "wx-code-wang");
        assertEquals(2, users().get(0).type);
        assertEquals(1, read(openids().getUserInfos(ShopServer.openidFor("wx-code-wang"))).size());

        // Logging the first user in again keeps one openid row for that user, now with a new
        // access token. The table then holds two rows, one per openid.
        weChatLogin(login, "wx-code-zhao");
        List<WXOpenID> again = read(openids().getUserInfos(zhao));
        assertEquals(1, again.size());
        assertNotEquals(first.accessToken, again.get(0).accessToken);
        assertEquals(2, read(openids().getAll()).size());
    }

    @Test
    public void wxopenidRowsAreUpdatedAndDeletedByOpenid() throws Exception {
        WXOpenID a = new WXOpenID();
        a.openid = "oA";
        a.accessToken = "token-a";
        a.expiresIn = 7200;
        WXOpenID b = new WXOpenID();
        b.openid = "oB";
        // Both rows go into one insert call. b carries only its openid.
        write(() -> openids().insertUser(a, b));
        a.accessToken = "token-a2";
        // Setting expiresIn to null checks that an update also writes null fields back.
        a.expiresIn = null;
        write(() -> openids().updateUser(a));
        // onlyKey carries only the openid, so the delete has to match on openid alone.
        WXOpenID onlyKey = new WXOpenID();
        onlyKey.openid = "oB";
        write(() -> openids().deleteUser(onlyKey));

        List<WXOpenID> rows = read(openids().getUserInfos("oA"));
        assertEquals(1, rows.size());
        assertEquals("token-a2", rows.get(0).accessToken);
        assertEquals(null, rows.get(0).expiresIn);
        assertTrue(read(openids().getUserInfos("oB")).isEmpty());
        assertEquals(1, read(openids().getAll()).size());
    }
}
