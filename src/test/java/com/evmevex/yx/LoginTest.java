/*
 * Robolectric tests drive LoginActivity through its data-binding views and advance the main looper
 * by hand after each input. They read results from toasts, started intents, popups, alert dialogs,
 * the Room user table and NetWorkManager's token. A phone login fetches its verification code from
 * the stub server via TestSupport.server().codeFor. A WeChat reply is simulated by building
 * WXEntryActivity, calling onResp, and passing the intent it starts back into the login
 * controller. open must run before any helper that uses controller, activity or binding.
 */
package com.evmevex.yx;

import static com.evmevex.yx.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evmevex.yx.activity.LoginActivity;
import com.evmevex.yx.activity.MainActivity;
import com.evmevex.yx.activity.WebViewActivity;
import com.evmevex.yx.bean.UserInfo;
import com.evmevex.yx.dao.UserInfoDao;
import com.evmevex.yx.database.DataBaseManager;
import com.evmevex.yx.databinding.ActivityLoginBinding;
import com.evmevex.yx.databinding.ProcuratorWindowBinding;
import com.evmevex.yx.service.NetWorkManager;
import com.evmevex.yx.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

/** Start, phone login, binding a superior, WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * open sets these three fields, and a test that recreates the screen resets them itself. Each
     * later open replaces them, so only the newest screen is reachable.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;
    private ActivityLoginBinding binding;

    @Before
    public void setUp() {
        TestSupport.freshBackend();
    }

    /**
     * true writes isFirstLogin=false first. false leaves the preference unchanged rather than
     * resetting it, so a later open(false) still sees an agreement given on an earlier screen.
     */
    private void open(boolean agreedBefore) {
        if (agreedBefore) {
            RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                    .edit().putBoolean("isFirstLogin", false).commit();
        }
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        // The binding is found through one of its views, cb_agree.
        binding = DataBindingUtil.findBinding(activity.findViewById(R.id.cb_agree));
        // Runs work that setup left posted on the main looper, so the screen is settled before the
        // test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after setText lets any work posted by text listeners finish before the next click.
     */
    private void type(TextView view, String text) {
        view.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a code and waits until the stub server holds a code for this phone and the success
     * toast has appeared. It then types that code and logs in. It never ticks the agreement box,
     * so callers open with open(true).
     */
    private void phoneLogin(String phone) {
        type(binding.etPhone, phone);
        binding.tvGetCode.performClick();
        await(() -> TestSupport.server().codeFor(phone) != null && "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(binding.etCode, TestSupport.server().codeFor(phone));
        binding.btnLogin.performClick();
    }

    /**
     * getNextStartedActivity removes each intent it returns. Intents for other classes seen while
     * waiting are therefore consumed and lost. Once a match is stored in started[0], the wait
     * ends.
     */
    private Intent awaitStarted(Class<?> activityClass) {
        Intent[] started = new Intent[1];
        await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(activityClass.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * Same observe-and-wait read as LocalStoreTest.read, fixed to the user table. An empty table
     * returns an empty list.
     */
    private List<UserInfo> storedUsers() {
        UserInfoDao dao = DataBaseManager.getInstance().getUserInfoDao(activity);
        Object[] rows = new Object[1];
        dao.getAll().observeForever(list -> rows[0] = list);
        await(() -> rows[0] != null);
        @SuppressWarnings("unchecked") List<UserInfo> list = (List<UserInfo>) rows[0];
        return list;
    }

    @Test
    public void startRegistersWeChatClearsTheStoredUserAndAsksForThePrivacyAgreementOnce() throws Exception {
        // A user row is stored off the main thread before the screen opens, so the test can see
        // that starting the login screen removes it.
        UserInfo old = new UserInfo();
        old.token = "old-token";
        Executors.newSingleThreadExecutor().submit(() -> DataBaseManager.getInstance()
                .getUserInfoDao(RuntimeEnvironment.getApplication()).insertUser(old)).get();
        open(false);
        assertNotNull(MyApplication.mWXapi);
        await(() -> storedUsers().isEmpty());
        assertFalse(binding.cbAgree.isChecked());

        // The privacy popup does not appear immediately, so the looper clock is moved forward one
        // second before looking for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PopupWindow privacy = TestSupport.latestPopup();
        assertTrue(privacy.isShowing());
        // Disagreeing closes the popup but leaves isFirstLogin unset; the default true is
        // returned.
        privacy.getContentView().findViewById(R.id.tv_disagree).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(activity.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("isFirstLogin", true));

        binding.tvPrivacy.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私协议", web.getStringExtra("name"));

        // A second open(false) shows the popup again because the flag was never cleared. Agreeing
        // stores false, and the third screen starts with the box already checked.
        open(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.latestPopup().getContentView().findViewById(R.id.tv_agree).performClick();
        assertFalse(activity.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("isFirstLogin", true));
        open(false);
        assertTrue(binding.cbAgree.isChecked());
    }

    @Test
    public void phoneLoginStoresTheTokenAndOpensTheMainScreen() {
        open(true);
        phoneLogin("13800000003");
        // After a code is sent, the button shows a countdown ending in "s" and stays disabled.
        assertTrue(binding.tvGetCode.getText().toString().endsWith("s"));
        assertFalse(binding.tvGetCode.isEnabled());
        awaitStarted(MainActivity.class);
        String token = NetWorkManager.getInstance().token;
        assertNotNull(token);
        List<UserInfo> rows = storedUsers();
        assertEquals(1, rows.size());
        assertEquals(token, rows.get(0).token);
        // The stored row holds the same token NetWorkManager received, with type 1 for a phone
        // login.
        assertEquals(1, rows.get(0).type);
    }

    @Test
    public void phoneLoginRefusesMissingInputAndAWrongCode() {
        // The checks run in this order: phone number for both buttons, then a missing code, then
        // the agreement. Only after all three pass does the server reject "000000" as a wrong
        // code, and no screen is started.
        open(false);
        binding.tvGetCode.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        binding.btnLogin.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(binding.etPhone, "13800000003");
        binding.btnLogin.performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        type(binding.etCode, "000000");
        binding.btnLogin.performClick();
        assertEquals("请先阅读并同意注册协议与隐私协议", ShadowToast.getTextOfLatestToast());

        binding.cbAgree.performClick();
        binding.btnLogin.performClick();
        await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Waits for the showing popup whose content is bound by ProcuratorWindowBinding, the window
     * for entering a superior's invite code. Other popups that happen to be showing do not satisfy
     * the wait.
     */
    private ProcuratorWindowBinding bindWindow() {
        await(() -> TestSupport.latestPopup() != null
                && TestSupport.latestPopup().isShowing()
                && DataBindingUtil.getBinding(TestSupport.latestPopup().getContentView()) instanceof ProcuratorWindowBinding);
        return DataBindingUtil.getBinding(TestSupport.latestPopup().getContentView());
    }

    @Test
    public void aUserWithoutSuperiorLooksTheInviteCodeUpAndBindsIt() {
        open(true);
        phoneLogin("13900000001");
        ProcuratorWindowBinding window = bindWindow();
        // An unknown code shows the invalid label with text. A known code shows the seller block
        // with the superior's name.
        type(window.etAuth, "NOPE99");
        await(() -> window.tvInvalid.getVisibility() == View.VISIBLE && window.tvInvalid.getText().length() > 0);
        type(window.etAuth, "YX0002");
        await(() -> window.llSeller.getVisibility() == View.VISIBLE);
        assertEquals("李梅", window.tvSuperiorName.getText().toString());
        window.btnConfirmLogin.performClick();
        // The second tap is part of the check. Afterwards only MainActivity must be started, and
        // the window plus every dialog shown so far must end up closed.
        window.btnConfirmLogin.performClick();
        awaitStarted(MainActivity.class);
        assertFalse(TestSupport.latestPopup().isShowing());
        for (Dialog loading : ShadowDialog.getShownDialogs()) {
            assertFalse(loading.isShowing());
        }
    }

    @Test
    public void aRecreatedLoginScreenShowsTheBindWindowItself() {
        open(true);
        phoneLogin("13900000001");
        bindWindow();
        controller.recreate();
        // recreate builds a new activity instance, so activity and binding are fetched again.
        activity = controller.get();
        binding = DataBindingUtil.findBinding(activity.findViewById(R.id.cb_agree));
        // Clears the earlier login's toast. Otherwise phoneLogin's wait for the success toast
        // would match the old one instead of the toast for this code.
        ShadowToast.reset();
        phoneLogin("13900000001");
        // The bind window must belong to the new activity instance, not the one destroyed by
        // recreate.
        await(() -> TestSupport.latestPopup().getContentView().getContext() == activity);
        assertTrue(TestSupport.latestPopup().isShowing());
    }

    @Test
    public void anEmptyInviteCodeAsksFirstAndClosingTheWindowBindsNone() {
        open(true);
        phoneLogin("13900000002");
        ProcuratorWindowBinding window = bindWindow();
        // An empty invite code raises a confirmation dialog instead of logging in. Its positive
        // button continues to the main screen with no superior.
        window.btnConfirmLogin.performClick();
        ShadowAlertDialog ask = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("是否无授权码直接登录", ask.getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        awaitStarted(MainActivity.class);

        // A second screen and a different user check that closing the window with its close icon
        // also leads to the main screen.
        open(true);
        phoneLogin("13900000003");
        bindWindow().ivClose.performClick();
        awaitStarted(MainActivity.class);
    }

    @Test
    public void weChatLoginNeedsTheAgreementAndWeChat() {
        open(false);
        // Without the agreement the WeChat button only shows a toast. With it, the
        // WeChat-installed check fails in this test environment.
        binding.tvWechatLogin.performClick();
        assertEquals("请先阅读并同意注册协议与隐私协议", ShadowToast.getTextOfLatestToast());
        binding.cbAgree.performClick();
        binding.tvWechatLogin.performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the WeChat callback screen and hands it a successful auth reply carrying code. It
     * checks that the reply starts LoginActivity, then delivers that intent to the existing login
     * screen through newIntent. Callers must have called open first.
     */
    private void weChatReplies(String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        entry.onResp(resp);
        Intent toLogin = shadowOf(entry).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        controller.newIntent(toLogin);
    }

    @Test
    public void weChatReplyLogsAKnownUserIn() {
        open(true);
        weChatReplies("wx-code-zhao");
        awaitStarted(MainActivity.class);
        assertNotNull(NetWorkManager.getInstance().token);
    }

    @Test
    public void aNewWeChatUserBindsAPhoneOnTheNextPhoneLogin() {
        open(true);
        // A code the stub server does not link to a user leads to an alert asking for a phone
        // login. That phone login then goes on to the bind window with a token set.
        weChatReplies("wx-code-first-time");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("首次使用微信登录需要绑定手机号码，请在此页面用手机号登录",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        phoneLogin("13900000004");
        bindWindow();
        assertNotNull(NetWorkManager.getInstance().token);
    }

    @Test
    public void weChatRefusalsOnlySayWhy() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        entry.onResp(denied);
        assertEquals("用户拒绝授权登录", ShadowToast.getTextOfLatestToast());
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancelled);
        assertEquals("用户取消授权登录", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
    }
}
