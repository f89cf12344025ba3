/*
 * Robolectric tests cover MainActivity after TestSupport.login has stored a user, plus a quick
 * check of the coupons and sweep screens. open starts the activity with the given intent. tab()
 * reads the current destination from the navigation host, and badge() reaches into the bottom
 * navigation's item views. Links are checked by popping started intents and comparing their "name"
 * and "url" extras. An asserted null next-intent therefore means nothing else was started since
 * the last pop. Each open logs in again and shows the update popup, so tests that need another
 * popup dismiss it first.
 */
package com.evmevex.yx;

import static com.evmevex.yx.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evmevex.yx.activity.CouponsActivity;
import com.evmevex.yx.activity.MainActivity;
import com.evmevex.yx.activity.SweepActivity;
import com.evmevex.yx.activity.WebViewActivity;
import com.evmevex.yx.activity.YYCaptureActivity;
import com.evmevex.yx.activity.ui.main.GoodsFragment;
import com.evmevex.yx.activity.ui.main.MainFragment;
import com.evmevex.yx.activity.ui.main.MessageFragment;
import com.evmevex.yx.activity.ui.main.MineFragment;
import com.evmevex.yx.activity.ui.main.ShoppingBagFragment;
import com.evmevex.yx.databinding.HomePageItemBinding;
import com.evmevex.yx.databinding.HomePageItemVerticalBinding;
import com.evmevex.yx.databinding.HomePageTitleBinding;
import com.evmevex.yx.databinding.MainActivityBinding;
import com.evmevex.yx.databinding.MainFragmentBinding;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Main screen, home tab, shopping bag tab, coupons and sweep screens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Prefix shared by the item, brand and help links the home tab is expected to open.
     */
    private static final String SHOP = "https://shop.example/app/index/";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MainActivityBinding binding;
    /**
     * Set by open. It is sent as the Authorization header in the direct HTTP call in the tab test.
     */
    private String token;

    @Before
    public void setUp() {
        TestSupport.freshBackend();
    }

    /**
     * Logging in before building the activity means MainActivity starts with a stored user. The
     * intent's "type" and "item" extras choose the first tab.
     */
    private void open(Intent intent) throws Exception {
        token = TestSupport.login("13800000005");
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        binding = DataBindingUtil.findBinding(activity.findViewById(R.id.bnv_view));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling first lets pending navigation finish. The navigation host's child manager reports the
     * showing destination as its primary navigation fragment.
     */
    private Fragment tab() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The bottom navigation's first child holds one view per menu item, and tab indexes that list.
     * In these tests index 2 carries the news count and index 3 the cart count.
     */
    private TextView badge(int tab) {
        return ((ViewGroup) binding.bnvView.getChildAt(0)).getChildAt(tab).findViewById(R.id.tv_msg_count);
    }

    /**
     * Handles a null badge, which findViewById returns when the item view has no tv_msg_count
     * view.
     */
    private boolean shows(TextView badge, String text) {
        return badge != null && badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals(text);
    }

    /**
     * Pops the next started intent and fails if it targets another class. If nothing was started,
     * next is null and the call throws.
     */
    private Intent started(Class<?> type) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private void assertWeb(String name, String url) {
        Intent web = started(WebViewActivity.class);
        assertEquals(name, web.getStringExtra("name"));
        assertEquals(url, web.getStringExtra("url"));
    }

    /**
     * The first line of the update notes tells this popup apart from the others the screen can
     * show.
     */
    private PopupWindow updateWindow() {
        await(() -> TestSupport.latestPopup() != null && TestSupport.latestPopup().isShowing());
        PopupWindow window = TestSupport.latestPopup();
        TextView content = window.getContentView().findViewById(R.id.tv_update_content);
        assertTrue(content.getText().toString().startsWith("1. 新增门店分享卡片"));
        return window;
    }

    @Test
    public void fiveTabsOpenTheirScreensAndTheBadgesCountNewsAndCart() throws Exception {
        open(new Intent());
        assertEquals(5, binding.bnvView.getMenu().size());
        assertTrue(tab() instanceof MainFragment);
        // The news badge shows "1" and the cart badge "99+".
        await(() -> shows(badge(2), "1") && shows(badge(3), "99+"));
        // Clears the news on the stub server directly with the user's token and an empty POST
        // body. On returning to the home tab, the news badge must then hide while the cart badge
        // stays.
        new OkHttpClient().newCall(new Request.Builder().url(TestSupport.server().url() + "api/app/news/clean")
                .header("Authorization", token).post(RequestBody.create(null, new byte[0])).build()).execute().close();

        int[] ids = {R.id.nav_goods, R.id.nav_message, R.id.nav_mine, R.id.nav_shoppingbag};
        Class<?>[] screens = {GoodsFragment.class, MessageFragment.class, MineFragment.class, ShoppingBagFragment.class};
        // The ids array is not in menu order. Each selection must show the matching fragment class
        // and leave that item selected.
        for (int i = 0; i < ids.length; i++) {
            binding.bnvView.setSelectedItemId(ids[i]);
            assertEquals(screens[i], tab().getClass());
            assertEquals(ids[i], binding.bnvView.getSelectedItemId());
        }
        // The loop ends on the shopping bag tab, whose empty-bag label is showing.
        assertEquals(View.VISIBLE, tab().getView().findViewById(R.id.bag_tv_empty).getVisibility());
        binding.bnvView.setSelectedItemId(R.id.nav_home);
        assertTrue(tab() instanceof MainFragment);
        await(() -> badge(2).getVisibility() == View.GONE);
        assertTrue(shows(badge(3), "99+"));
    }

    @Test
    public void anotherServerEditionShowsTheUpdateWindowWhoseAgreeOpensTheBrowser() throws Exception {
        open(new Intent());
        PopupWindow window = updateWindow();
        window.getContentView().findViewById(R.id.tv_disagree).performClick();
        assertFalse(window.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A fake browser is registered as resolving VIEW for the apk link. Without it, no activity
        // would handle the intent the agree button sends.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.browser";
        browser.activityInfo.name = "com.browser.Main";
        String path = "https://shop.example/download/yx-1.1.0.apk";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(path)), browser);
        // A new screen is needed because disagreeing already closed the first popup.
        open(new Intent());
        window = updateWindow();
        window.getContentView().findViewById(R.id.tv_agree).performClick();
        assertFalse(window.isShowing());
        // Agreeing starts a chooser whose EXTRA_INTENT is a VIEW intent for the download link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(path, view.getDataString());
    }

    @Test
    public void extrasOpenATabAndBackTwiceExits() throws Exception {
        // type 1 selects the goods tab, and item is passed on as that fragment's "item" argument.
        // A later newIntent with type 0 switches back to home on the same activity.
        open(new Intent().putExtra("type", 1).putExtra("item", 2));
        assertTrue(tab() instanceof GoodsFragment);
        assertEquals(2, tab().getArguments().getInt("item"));
        assertEquals(R.id.nav_goods, binding.bnvView.getSelectedItemId());
        controller.newIntent(new Intent().putExtra("type", 0));
        assertTrue(tab() instanceof MainFragment);
        assertEquals(R.id.nav_home, binding.bnvView.getSelectedItemId());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Two back presses sent back to back: the first only shows a toast, and the second
        // finishes the activity.
        activity.dispatchKeyEvent(back);
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }

    /**
     * Waits until the home list has an adapter and at least one laid-out row before returning its
     * binding.
     */
    private MainFragmentBinding home() {
        MainFragmentBinding home = DataBindingUtil.findBinding(tab().getView().findViewById(R.id.rv_home));
        await(() -> home.rvHome.getAdapter() != null && home.rvHome.getChildCount() > 0);
        return home;
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void homeTabShowsBannerShortcutsAndCategoriesThatOpenTheirPages() throws Exception {
        open(new Intent());
        RecyclerView rows = home().rvHome;
        assertEquals(5, rows.getAdapter().getItemCount());
        HomePageTitleBinding head = DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(0).itemView);

        // The banner has three pages. The first opens item 101 and the third the brand page.
        assertEquals(3, head.banner.getChildCount());
        head.banner.getChildAt(0).performClick();
        assertEquals(SHOP + "item/101", started(WebViewActivity.class).getStringExtra("url"));
        head.banner.getChildAt(2).performClick();
        assertWeb("品牌介绍", SHOP + "brand");

        head.ivIntroduce.performClick();
        assertWeb("品牌介绍", SHOP + "brand");
        head.ivWelfare.performClick();
        assertWeb("品牌介绍", SHOP + "brand");
        // These two shortcuts start nothing. The null check below covers both.
        head.ivHotSell.performClick();
        head.ivYyxx2.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Row 1 shows products two per row in its own RecyclerView. Clicking the right half of the
        // first row opens that product's page.
        HomePageItemBinding twoPerRow = DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(2, twoPerRow.rvContent.getChildCount());
        HomePageItemVerticalBinding first = DataBindingUtil.getBinding(twoPerRow.rvContent.getChildAt(0));
        assertEquals("玻尿酸补水面膜 10片装", first.tvNameLeft.getText().toString());
        assertEquals("89.00", first.tvPriceRight.getText().toString());
        first.clRight.performClick();
        assertWeb("氨基酸洁面乳 120g", SHOP + "item/102");
        HomePageItemVerticalBinding last = DataBindingUtil.getBinding(twoPerRow.rvContent.getChildAt(1));
        // The last row's right half is hidden because it has no product.
        assertEquals(View.GONE, last.clRight.getVisibility());
        // the half-empty last row's holder, reused for a full row, shows its right product again
        twoPerRow.rvContent.getAdapter().bindViewHolder(twoPerRow.rvContent.getChildViewHolder(last.getRoot()), 0);
        assertEquals(View.VISIBLE, last.clRight.getVisibility());
        // Tapping the row itself reopens MainActivity on the goods tab, type 1 with item 1, and
        // starts nothing else.
        twoPerRow.getRoot().performClick();
        Intent goods = started(MainActivity.class);
        assertEquals(1, goods.getIntExtra("type", 0));
        assertEquals(1, goods.getIntExtra("item", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Row 2 lists four products one per row. Rows 3 and 4 open a category page and the brand
        // page.
        HomePageItemBinding onePerRow = DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(4, onePerRow.rvContent.getChildCount());
        onePerRow.rvContent.getChildAt(3).performClick();
        assertWeb("防晒霜 SPF50 50ml", SHOP + "item/204");
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertWeb("营养保健", SHOP + "item/301");
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertWeb("品牌介绍", SHOP + "brand");

        ((MainFragment) tab()).getView().findViewById(R.id.iv_help).performClick();
        assertWeb("帮助", SHOP + "help");

        // The middle banner page starts MainActivity. Feeding that intent back through newIntent
        // switches to the goods tab with item 2.
        head.banner.getChildAt(1).performClick();
        controller.newIntent(started(MainActivity.class));
        assertTrue(tab() instanceof GoodsFragment);
        assertEquals(2, tab().getArguments().getInt("item"));
    }

    @Test
    public void scanMenuLooksUpDealersAndAScanOpensTheAntiFakePage() throws Exception {
        open(new Intent());
        // The update popup is dismissed first so that latestPopup() below returns the scan menu.
        updateWindow().dismiss();
        home().ivSweep.performClick();
        PopupWindow menu = TestSupport.latestPopup();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.iv_dealer).performClick();
        assertWeb("经销商查询", "https://agent-lookup.example/app/index/verify_agent");

        // Granting camera and storage access lets the scan button start the capture screen without
        // a permission prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        menu.getContentView().findViewById(R.id.iv_sweep).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(YYCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(1111, scan.requestCode);
        // Building the capture activity from the captured intent checks that the intent can start
        // it.
        Robolectric.buildActivity(YYCaptureActivity.class, scan.intent).setup();

        // CaptureManager.resultIntent builds the result the capture screen would return for a QR
        // code reading YX-8848. receiveResult delivers it to the main activity as the result of
        // request 1111.
        Intent result = CaptureManager.resultIntent(new BarcodeResult(
                new com.google.zxing.Result("YX-8848", null, null, BarcodeFormat.QR_CODE), null), null);
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, result);
        assertEquals("二维码：YX-8848", ShadowToast.getTextOfLatestToast());
        // The scanned text is added to the end of the anti-fake lookup link.
        assertWeb("防伪查询", "https://antifake.example/app/index/anti/YX-8848");

        // The menu's back icon closes it.
        menu.getContentView().findViewById(R.id.iv_title_left).performClick();
        assertFalse(menu.isShowing());
    }

    @Test
    public void couponsAndSweepScreensShowTheirLayouts() {
        Activity coupons = Robolectric.buildActivity(CouponsActivity.class).setup().get();
        View root = ((ViewGroup) coupons.findViewById(android.R.id.content)).getChildAt(0);
        // The root's tag is the one data binding gives a bound layout root, showing the coupons
        // layout was inflated through data binding.
        assertEquals("layout/activity_coupons_0", root.getTag());
        Activity sweep = Robolectric.buildActivity(SweepActivity.class).setup().get();
        assertEquals(View.VISIBLE, sweep.findViewById(R.id.login_scan_frame).getVisibility());
    }
}
