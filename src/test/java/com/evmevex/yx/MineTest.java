/*
 * Robolectric tests of the mine tab of MainActivity, each run against the backend that TestSupport
 * resets before it. A test logs an account in and opens MainActivity through open, takes the tab's
 * data binding from the navigation host, and waits for the user's name before checking texts,
 * visibilities, list counts and what taps start. The helpers read back what the UI did: the width
 * of a loaded picture, the next started WebViewActivity intent, and a popup row found by its text.
 * The share test swaps the media store image insert for ShadowMedia and wraps the WeChat API in a
 * proxy that records the request it sends.
 */
package com.evmevex.yx;

import static com.evmevex.yx.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evmevex.yx.activity.LoginActivity;
import com.evmevex.yx.activity.MainActivity;
import com.evmevex.yx.activity.SettingActivity;
import com.evmevex.yx.activity.WebViewActivity;
import com.evmevex.yx.databinding.MineFragmentBinding;
import com.evmevex.yx.databinding.OrdersItemBinding;
import com.evmevex.yx.databinding.ShareLayoutBinding;
import com.evmevex.yx.service.NetWorkManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

/** The mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Both fields are set by open and read by the helpers, so open must run before assertWeb or
     * any binding check.
     */
    private MainActivity main;
    private MineFragmentBinding mine;

    @Before
    public void setUp() {
        // Runs before each test; open logs in only after this, so every login lands on the freshly
        // set up backend.
        TestSupport.freshBackend();
    }

    private void open(String phone) throws Exception {
        TestSupport.login(phone);
        // setup() drives the activity through create, start and resume; the extra type 4 matches
        // the intent the expired-token test builds.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", 4)).setup().get();
        // The nav host's primary navigation fragment is the one whose root view carries the mine
        // binding that DataBindingUtil.getBinding returns.
        View view = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().getView();
        mine = DataBindingUtil.getBinding(view);
        // The name arrives asynchronously from the backend, so wait until it is non-empty, then
        // idle the main looper so posted UI work such as list binding and hints runs before the
        // assertions.
        await(() -> mine.tvName.length() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Width of the loaded picture (Glide sizes it to the view), -1 for none. */
    private static int shown(ImageView view) {
        // A placeholder or empty view gives -1, and any other bitmap gives its width; for example
        // the profile picture here is expected at 64 and the share card's at 48.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : -1;
    }

    private void assertWeb(String name, String url) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls check
        // consecutive starts; if nothing was started it returns null and the next line throws.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(name, next.getStringExtra("name"));
        assertEquals(url, next.getStringExtra("url"));
    }

    private static View option(PopupWindow window, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Any view whose text contains the given text is collected; the first match wins, and an
        // empty result makes get(0) throw.
        window.getContentView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void mineTabShowsTheUserAndItsCentresAndOpensTheirPages() throws Exception {
        // This account gets the full business centre of nine entries; the last one, position 8,
        // opens the price list page.
        open("13800000003");
        assertEquals("张伟", mine.tvName.getText().toString());
        assertEquals("B端客户", mine.tvNameplate.getText().toString());
        assertEquals("上级：李经理", mine.tvSuperior.getText().toString());
        await(() -> shown(mine.ivProfile) == 64);

        RecyclerView business = mine.rvBusinessCenter;
        assertEquals(View.VISIBLE, mine.llBusinessCenter.getVisibility());
        assertEquals(9, business.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this
        // relies on all nine rows being bound.
        business.findViewHolderForAdapterPosition(8).itemView.performClick();
        assertWeb("价格表", "https://shop.example/app/index/price_list");

        // Each of the first four order rows contributes its hint text, or an empty string when the
        // hint is hidden; "1,1,2," means rows 0 to 2 show 1, 1 and 2 and row 3 shows none.
        String[] counts = new String[4];
        for (int i = 0; i < 4; i++) {
            OrdersItemBinding item = DataBindingUtil.getBinding(mine.rvOrdersCenter.findViewHolderForAdapterPosition(i).itemView);
            counts[i] = item.tvHint.getVisibility() == View.VISIBLE ? item.tvHint.getText().toString() : "";
        }
        assertEquals("1,1,2,", String.join(",", counts));
        OrdersItemBinding agent = DataBindingUtil.getBinding(mine.rvOrdersCenter.findViewHolderForAdapterPosition(2).itemView);
        // Opening the third row's page must also hide its count hint.
        agent.getRoot().performClick();
        assertWeb("批发销售", "https://shop.example/app/index/order/sell");
        assertEquals(View.GONE, agent.tvHint.getVisibility());

        // Each tap starts one activity, and each assertWeb consumes it, so taps and checks must
        // alternate in this order.
        mine.clBalance.performClick();
        assertWeb("钱包", "https://shop.example/app/index/my_wallet");
        mine.tvUpgrade.performClick();
        assertWeb("立即升级", "https://shop.example/app/index/upgrade/index");
        mine.clDiscountCoupon.performClick();
        assertWeb("优惠券", "https://shop.example/app/index/my_coupons");
        mine.clSetting.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNameFallsBackToTheNicknameAndTheBusinessCentreFollowsTheLevel() throws Exception {
        // A second account: it expects a different display name, a business centre of only two
        // entries, and an unpaid row without a hint that still opens its orders page.
        open("13800000004");
        assertEquals("陈晨", mine.tvName.getText().toString());
        assertEquals("VIP会员", mine.tvNameplate.getText().toString());
        assertEquals(2, mine.rvBusinessCenter.getAdapter().getItemCount());
        OrdersItemBinding unpaid = DataBindingUtil.getBinding(mine.rvOrdersCenter.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(View.GONE, unpaid.tvHint.getVisibility());
        unpaid.getRoot().performClick();
        assertWeb("待付款", "https://shop.example/app/index/orders/1");

        // Opening again replaces main and mine; this account's level hides the business centre
        // entirely.
        open("13800000005");
        assertEquals(View.GONE, mine.llBusinessCenter.getVisibility());
    }

    /** The host's legacy graphics cannot decode images (ImageDecoder), which the real media store insert needs. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowMedia {
        /**
         * Holds the path given to the last insertImage call, so the share test can compare it with
         * the saved file.
         */
        static String inserted;

        @Implementation
        protected static String insertImage(android.content.ContentResolver resolver, String path, String name, String about) {
            // Records the path and returns null instead of inserting anything; the app still
            // reports a successful save, as the test asserts.
            inserted = path;
            return null;
        }
    }

    @Test
    @Config(shadows = ShadowMedia.class)
    public void theShareWindowShowsAndSavesTheStoreCardAndSendsTheUserShareToWeChat() throws Exception {
        open("13800000003");
        // Idling runs the posted work that shows the popup before latestPopup fetches it.
        mine.llShare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow window = TestSupport.latestPopup();
        ShareLayoutBinding share = DataBindingUtil.getBinding(window.getContentView());
        assertTrue(window.isShowing());
        option(window, "分享店铺").performClick();
        assertEquals(View.VISIBLE, share.rlShareStore.getVisibility());
        // The store card is ready once its name, its 48-wide profile picture and its QR code have
        // all loaded.
        await(() -> share.tvName.length() > 0 && shown(share.ivProfile) == 48 && shown(share.ivQrCode) > 0);
        assertEquals("小张为您推荐", share.tvName.getText().toString());

        // With storage mounted but WRITE_EXTERNAL_STORAGE not granted, the first tap only shows
        // the authorisation-failed toast; after the grant the second tap saves.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        share.tvShare.performClick();
        assertEquals("授权失败！", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.tvShare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved picture is named after the card's title inside yyxx on external storage; it
        // must be non-empty and be the path passed to the media store.
        File saved = new File(Environment.getExternalStorageDirectory(), "yyxx/小张为您推荐.png");
        assertTrue(saved.length() > 0);
        assertEquals(saved.getAbsolutePath(), ShadowMedia.inserted);
        share.ivClose.performClick();
        assertEquals(View.GONE, share.rlShareStore.getVisibility());

        // The proxy forwards every call to the real API and also keeps the argument of sendReq;
        // finally restores the static field even if the click throws, so later code sees the real
        // API.
        IWXAPI real = MyApplication.mWXapi;
        Object[] sent = new Object[1];
        MyApplication.mWXapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent[0] = args[0];
                    }
                    return method.invoke(real, args);
                });
        try {
            option(window, "邀请好友").performClick();
        } finally {
            MyApplication.mWXapi = real;
        }
        // The request must go to a chat session with the invitation title and a mini-program path
        // carrying superior_id=3.
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent[0];
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("小张邀请您加入", req.message.title);
        assertEquals("/pages/index/index?superior_id=3", ((WXMiniProgramObject) req.message.mediaObject).path);

        // Cancel must dismiss the share popup.
        share.btnCancel.performClick();
        assertFalse(window.isShowing());
    }

    @Test
    public void anExpiredTokenSendsTheUserBackToLogin() {
        // No login here: an invalid token makes the backend refuse, and the app must toast the
        // expiry message and start LoginActivity.
        NetWorkManager.getInstance().token = "expired";
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", 4)).setup().get();
        await(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The start is read from the application's queue rather than from main's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
