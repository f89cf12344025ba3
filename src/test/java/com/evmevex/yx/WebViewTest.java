/*
 * Robolectric tests that open WebViewActivity on the backend's h5/orders page and check what the
 * page can reach through the activity. setUp resets the backend and swaps MyApplication.mWXapi for
 * a proxy that records each request sent to WeChat. Bridge calls go through js(), which runs them
 * off the main thread and then drains the main looper. Results are read back from the last URL the
 * WebView loaded, started intents, toasts, the clipboard and files in the yyxx folder. Steps that
 * wait on HTTP replies or picture downloads poll with TestSupport.await.
 */
package com.evmevex.yx;

import static com.evmevex.yx.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.evmevex.yx.activity.LoginActivity;
import com.evmevex.yx.activity.MainActivity;
import com.evmevex.yx.activity.WebViewActivity;
import com.evmevex.yx.service.NetWorkManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/** The web page, its JS bridge "webview", long-press saving, weixin:// links and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebViewTest {
    /**
     * A base64 PNG data URI handed to the save bridge methods; the tests only check that a
     * non-empty file results, never its pixels.
     */
    private static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk"
            + "+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    /**
     * Set again in setUp for every test, so each test drives its own activity and WebView.
     */
    private ActivityController<WebViewActivity> controller;
    private WebViewActivity activity;
    private WebView webView;
    /** What the app hands to WeChat (not installed under the host), recorded in place of the SDK. */
    private final List<BaseReq> sentToWeChat = new ArrayList<>();

    /**
     * Runs before each test, so every test starts from a seeded backend with no login and a new
     * activity.
     */
    @Before
    public void setUp() {
        // Resets tokens, SMS codes and other server state, and clears the app's token so a login
        // from an earlier test does not carry over.
        TestSupport.freshBackend();
        // The save tests expect files under external storage, so the shadow environment reports it
        // as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The "name" extra is what the title shows until the page reports its own title; the title
        // test checks that it is "我的订单".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("name", "我的订单").putExtra("url", TestSupport.server().url() + "h5/orders");
        // setup() takes the activity through create, start and resume, so the WebView and its
        // clients are in place before any test uses them.
        controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.mWebView);
        // The proxy answers every IWXAPI method: methods returning boolean get true, so any check
        // such as "is WeChat installed" passes, and all other methods get null.
        MyApplication.mWXapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                    // Only sendReq is recorded; the tests read the requests back in order from
                    // sentToWeChat.
                    if (method.getName().equals("sendReq")) {
                        sentToWeChat.add((BaseReq) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
    }

    /**
     * Calls a bridge method the way the page's JavaScript does: on the WebView's JavaBridge thread, which must leave
     * the WebView to the UI thread.
     */
    private void js(String name, Object... args) throws Exception {
        // This is the object the activity registered with addJavascriptInterface under the name
        // "webview".
        Object bridge = shadowOf(webView).getJavascriptInterface("webview");
        // The method is found by name alone; the first public method with that name is called with
        // the given arguments.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                // Without @JavascriptInterface a method cannot be reached from page JavaScript on
                // current Android, so the test fails rather than call it.
                assertTrue(m.isAnnotationPresent(JavascriptInterface.class));
                // Needed when the bridge object's class is not public, since a reflective call
                // would otherwise be refused.
                m.setAccessible(true);
                String before = lastLoaded();
                // get() blocks until the call ends on the thread named JavaBridge and rethrows any
                // failure inside an ExecutionException. If the bridge called loadUrl straight from
                // that thread, the last loaded URL would already have changed here.
                Executors.newSingleThreadExecutor(r -> new Thread(r, "JavaBridge")).submit(() -> m.invoke(bridge, args)).get();
                assertEquals("WebView used off the UI thread", before, lastLoaded());
                // Runs whatever the bridge posted to the UI thread, such as a javascript:
                // callback, so the next assertion can see it; work that waits on the network still
                // needs await.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A misspelt bridge name fails the test here instead of silently doing nothing.
        throw new AssertionError("no bridge method " + name);
    }

    private String lastLoaded() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    private File[] savedImages() {
        // listFiles gives null while the yyxx folder does not exist yet, before any save, and that
        // case becomes an empty array.
        File[] files = new File(Environment.getExternalStorageDirectory(), "yyxx").listFiles();
        return files == null ? new File[0] : files;
    }

    /** Pictures from another server: sent chunked, so without a Content-Length, as PNG or (name *.gif) GIF. */
    private static String pictureServer() throws IOException {
        // Each call starts a new server on a free loopback port, away from the backend, so
        // pictures come from a second host.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            // Every picture is a 64×64 black RGB image; a path ending in ".gif" is encoded as GIF,
            // and any other path as PNG.
            ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB),
                    ex.getRequestURI().getPath().endsWith(".gif") ? "gif" : "png", picture);
            // A length of 0 makes HttpServer use chunked transfer encoding, which is why no
            // Content-Length reaches the app.
            ex.sendResponseHeaders(200, 0);
            try (OutputStream body = ex.getResponseBody()) {
                body.write(picture.toByteArray());
            }
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    private void grantStorage() {
        // Grants the permission in the shadow application, so the app's permission check passes;
        // until then the save tests expect the "授权失败！" toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void thePageShowsItsTitleLetsWeixinLinksOutAndBackWalksItsHistory() {
        assertEquals("我的订单", title());
        // The page's title reported through the WebChromeClient replaces the title that came from
        // the intent.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "订单详情");
        assertEquals("订单详情", title());

        // A weixin: URL is claimed by the app (true) and leaves as an ACTION_VIEW intent carrying
        // the same URL.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://wap/pay?p=1"));
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("weixin://wap/pay?p=1", out.getDataString());
        // false means the WebView loads localhost pages itself, so the bridge stays available to
        // them.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://localhost/next"));
        // pages of other sites go to the browser, away from the bridge; mixed http scripts are not run
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://elsewhere.example/a"));
        assertEquals("https://elsewhere.example/a", shadowOf(activity).getNextStartedActivity().getDataString());
        // Compatibility mode is what the test expects, rather than always allowing mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());

        // Two history entries leave the WebView on b, with a behind it.
        shadowOf(webView).pushEntryToHistory("http://localhost/a");
        shadowOf(webView).pushEntryToHistory("http://localhost/b");
        // true means the activity consumed the back key and moved the WebView back to a rather
        // than closing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("http://localhost/a", webView.getUrl());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // A second back press does not move the WebView, because a is now the first history entry.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("http://localhost/a", webView.getUrl());
    }

    @Test
    public void theBridgeHandsOutUidAndTokenAndOpensAppPages() throws Exception {
        // 13800000003 is a seeded phone; login gives its token to the app, which getToken must
        // hand back unchanged.
        String token = TestSupport.login("13800000003");
        // The uid is set directly, so getUID must report exactly "3".
        NetWorkManager.getInstance().uid = "3";
        // Each getter takes the name of a page function and answers by loading
        // javascript:name('value').
        js("getUID", "setUid");
        assertEquals("javascript:setUid('3')", lastLoaded());
        js("getToken", "setToken");
        assertEquals("javascript:setToken('" + token + "')", lastLoaded());

        // Page number 0 opens the login screen. 1 opens MainActivity with type 0, and 5 opens it
        // with type 4, so in these two cases the tab is the page number minus one.
        js("openAppPage", 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        js("openAppPage", 1);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("type", -1));
        js("openAppPage", 5);
        assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void thePageListensForStopAndResumeUntilItRemovesItsListeners() throws Exception {
        // Registers the page functions to call when the app goes to the background and when it
        // comes back.
        js("appResignListener", "onHide");
        js("appBecomeListener", "onShow");
        controller.pause().stop();
        assertEquals("javascript:onHide()", lastLoaded());
        controller.restart().resume();
        assertEquals("javascript:onShow()", lastLoaded());
        // After removal, neither stop nor resume may load the page's handlers again.
        js("appRemoveAllListener");
        controller.pause().stop();
        assertFalse(lastLoaded().contains("onHide"));
        controller.restart().resume();
        assertFalse(lastLoaded().contains("onShow"));
    }

    @Test
    public void payAsksTheServerThenLaunchesTheMiniProgramOrOpensThePayUrl() throws Exception {
        // The pay routes answer only to a logged-in user, so the app's token must belong to a user
        // who owns the seeded orders.
        TestSupport.login("13800000003");
        // Order 2001 with pay type 1 asks for WeChat parameters; the reply arrives on an io
        // thread, hence the await.
        js("pay", "2001", 1, 2, "paid");
        await(() -> !sentToWeChat.isEmpty());
        WXLaunchMiniProgram.Req launch = (WXLaunchMiniProgram.Req) sentToWeChat.get(0);
        // The mini program path has to carry the server's reply unchanged: a 32-character nonce, a
        // seconds timestamp, a prepay package and an uppercase MD5 signature.
        assertTrue(launch.path, launch.path.matches("/pages/app-pay/index\\?orderId=2001&nonceStr=\\w{32}&timeStamp=\\d+"
                + "&package=prepay_id=wx\\w{28}&paySign=[0-9A-F]{32}&signType=MD5"));

        // Pay type 2 is not WeChat, so the server returns a payment URL. The 3 selects the
        // bond_pay route, as the opened URL shows.
        js("pay", "3001", 2, 3, "paid");
        Intent[] opened = new Intent[1];
        // A one-element array lets the lambda keep the intent; getNextStartedActivity removes it
        // from the queue, so it is captured in the same call that checks it.
        await(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals(TestSupport.server().url() + "pay/alipay?route=bond_pay&id=3001&amount=5000.00", opened[0].getDataString());

        js("pay", "1005", 1, 1, "paid");
        // Order 1005 is seeded as already paid, so the server refuses with this message and the
        // app shows it as a toast.
        await(() -> "订单已支付，请勿重复支付".equals(ShadowToast.getTextOfLatestToast()));
        // Still one request: the refused payment sent nothing to WeChat.
        assertEquals(1, sentToWeChat.size());
    }

    @Test
    public void miniProgramPathsAndSharesGoToWeChat() throws Exception {
        // The mini program path is sent at once, with no network step, so no await is needed.
        js("openMiniProgramPath", "pages/goods/index?id=101");
        assertEquals("pages/goods/index?id=101", ((WXLaunchMiniProgram.Req) sentToWeChat.get(0)).path);

        // The thumbnail is downloaded from the picture server first, so the share request is only
        // sent after an await. Scene 1 maps to the timeline.
        js("share", "好物推荐", "快来看看", pictureServer() + "product-101.png", "pages/goods/index?id=101", 1);
        await(() -> sentToWeChat.size() == 2);
        SendMessageToWX.Req share = (SendMessageToWX.Req) sentToWeChat.get(1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, share.scene);
        assertEquals("好物推荐", share.message.title);
        assertEquals("快来看看", share.message.description);
        // A non-empty thumbData shows the downloaded picture was encoded into the share message.
        assertTrue(share.message.thumbData.length > 0);
        assertEquals("pages/goods/index?id=101", ((WXMiniProgramObject) share.message.mediaObject).path);
    }

    @Test
    public void base64ImagesAreSavedOnceStorageIsAllowed() throws Exception {
        // Without the storage permission the save is refused and nothing is written.
        js("saveImageWithBase64Str", PNG, "saved");
        assertEquals("授权失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, savedImages().length);

        grantStorage();
        js("saveImageWithBase64Str", PNG, "saved");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, savedImages().length);
        assertTrue(savedImages()[0].length() > 0);
        // The callback is loaded only after a successful save.
        assertEquals("javascript:saved()", lastLoaded());
    }

    @Test
    public void saveImageAndCopyTextPutsTheTextOnTheClipboard() throws Exception {
        js("saveImageAndCopyTextWithBase64Str", PNG, "邀请码 YX0003", "copied");
        // Awaited here because the denial toast may arrive after js() has drained the looper.
        await(() -> "授权失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, savedImages().length);

        grantStorage();
        js("saveImageAndCopyTextWithBase64Str", PNG, "邀请码 YX0003", "copied");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text reaches the clipboard by the time js() returns, while the saving finishes
        // later.
        assertEquals("邀请码 YX0003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        await(() -> "javascript:copied()".equals(lastLoaded()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, savedImages().length);
    }

    @Test
    public void longPressOnAnImageSavesIt() throws Exception {
        grantStorage();
        String picture = TestSupport.server().url() + "img/banner-1.png";
        // The long-press handler reads the hit-test result, so it is set up as an image at this
        // URL.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, picture));
        // true means the long press was consumed and the confirm dialog was shown.
        assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("保存图片到本地", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved file keeps the last segment of the picture's URL as its name.
        assertEquals("banner-1.png", savedImages()[0].getName());

        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                pictureServer() + "moving.gif"));
        shadowOf(webView).getOnLongClickListener().onLongClick(webView);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> savedImages().length == 2);
        // The saved name is the URL's last segment with ".png" added, so the GIF is stored as
        // moving.gif.png beside the first file.
        assertTrue(new File(savedImages()[0].getParentFile(), "moving.gif.png").length() > 0);
    }
}
