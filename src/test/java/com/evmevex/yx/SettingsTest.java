/*
 * Tests SettingActivity, PersonalDetailsActivity and UpdateNickNameActivity for a logged-in
 * account on a fresh backend, with an 800dp-tall screen. open builds an activity, idles the main
 * looper and stores it as the activity that find, tap, beside and started act on, so the helpers
 * always refer to the one opened last. Rows are located by their visible text, tapped through the
 * nearest clickable ancestor, and their values are read from the view that follows the label. The
 * avatar tests answer permission requests and picture requests through ShadowActivity, then wait
 * on the binding's view model and the loaded image width.
 */
package com.evmevex.yx;

import static com.evmevex.yx.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evmevex.yx.activity.LoginActivity;
import com.evmevex.yx.activity.MainActivity;
import com.evmevex.yx.activity.PersonalDetailsActivity;
import com.evmevex.yx.activity.SettingActivity;
import com.evmevex.yx.activity.UpdateNickNameActivity;
import com.evmevex.yx.activity.WebViewActivity;
import com.evmevex.yx.databinding.ActivityPersonalDetailsBinding;
import com.evmevex.yx.databinding.ActivitySettingBinding;
import com.evmevex.yx.databinding.ActivityUpdateNickNameBinding;
import com.evmevex.yx.service.NetWorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

/** Settings, personal details, updating the nickname. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class SettingsTest {
    /**
     * Bytes that deliver writes as the picked or captured picture file before the result reaches
     * the activity.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    /**
     * The activity opened last by open; every helper reads from it.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshBackend();
        // Every screen here loads this account's data, so each test starts logged in.
        TestSupport.login("13800000003");
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T opened = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs the looper work queued during setup, such as adapter updates, before the
        // test reads views.
        shadowOf(Looper.getMainLooper()).idle();
        activity = opened;
        return opened;
    }

    private View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text contains the given text wins; no match makes get(0) throw.
        return found.get(0);
    }

    private View find(String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Taps the row (the nearest clickable parent) that shows the text. */
    private void tap(View view) {
        // Walks up from the labelled view to the first ancestor with a click listener; if none
        // exists, the climb reaches the decor view, whose parent is not a View, and the cast
        // throws.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling lets the work the click posted, such as dialogs or started activities, take place
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text shown right after the label in its row. */
    private String beside(String label) {
        View view = find(label);
        ViewGroup row = (ViewGroup) view.getParent();
        // Relies on the value being the next child of the label's parent and being a TextView; for
        // the version row that child reads "当前版本 1.0.0".
        return ((TextView) row.getChildAt(row.indexOfChild(view) + 1)).getText().toString();
    }

    private Intent started() {
        // Removes the intent it returns, so each call checks the next start after the previous
        // one.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertWeb(String name, String url) {
        Intent next = started();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(name, next.getStringExtra("name"));
        assertEquals(url, next.getStringExtra("url"));
    }

    private static int shown(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : -1;
    }

    @Test
    public void theSettingRowsOpenTheirPages() {
        SettingActivity setting = open(SettingActivity.class, null);
        // The settings list has nine rows.
        assertEquals(9, DataBindingUtil.<ActivitySettingBinding>findBinding(setting.findViewById(R.id.rv_setting))
                .rvSetting.getAdapter().getItemCount());
        assertEquals("当前版本 1.0.0", beside("版本更新"));
        tap(find("个人资料"));
        assertEquals(PersonalDetailsActivity.class.getName(), started().getComponent().getClassName());
        // Each pair is a row label and the page path appended to the base web address; tapping the
        // row must open WebViewActivity named after the label.
        String[][] pages = {{"经销商信息", "set/user"}, {"账号管理", "set/manager_account"},
                {"注册协议", "regist_agreement"}, {"隐私协议", "privacy_agreement"}, {"营业执照", "b_license"},
                {"意见反馈", "feedback"}};
        for (String[] page : pages) {
            tap(find(page[0]));
            assertWeb(page[0], "https://www.vendor.example/app/index/" + page[1]);
        }
    }

    @Test
    public void clearingTheCacheShowsTheSizeBeforeAndAfter() throws Exception {
        // The file is written before the activity opens, so the size shown at start counts it:
        // 2048 bytes / 1024 = 2.00KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        Files.write(cached.toPath(), new byte[2048]);
        open(SettingActivity.class, null);
        assertEquals("2.00KB", beside("清除缓存"));
        tap(find("清除缓存"));
        assertEquals("是否清理缓存", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The positive button confirms; afterwards the row reads "0K" and the file is gone.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0K", beside("清除缓存"));
        assertFalse(cached.exists());
    }

    @Test
    public void theVersionCheckOffersTheUpdateOrSaysTheAppIsNewest() {
        open(SettingActivity.class, null);
        // The backend offers an update for the installed version, so a popup with its notes
        // appears; tv_disagree closes it.
        tap(find("版本更新"));
        await(() -> TestSupport.latestPopup() != null && TestSupport.latestPopup().isShowing());
        PopupWindow update = TestSupport.latestPopup();
        assertTrue(((TextView) update.getContentView().findViewById(R.id.tv_update_content)).getText().toString()
                .startsWith("1. 新增门店分享卡片"));
        update.getContentView().findViewById(R.id.tv_disagree).performClick();
        assertFalse(update.isShowing());

        // Raising the installed versionName to 1.1.0 makes the same check answer with the
        // already-newest toast, and no new popup is created, since the latest one is still the old
        // one.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.1.0";
        tap(find("版本更新"));
        await(() -> "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(update, TestSupport.latestPopup());
    }

    @Test
    public void logOutClearsTheTokenAndReturnsToLogin() {
        // MainActivity is opened first so the test can show that logging out from settings
        // finishes it too; activity now points at the setting screen, which starts LoginActivity.
        MainActivity main = open(MainActivity.class, null);
        SettingActivity setting = open(SettingActivity.class, null);
        setting.findViewById(R.id.btn_exit_account).performClick();
        assertEquals("是否退出当前账号", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(NetWorkManager.getInstance().token);
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    private ActivityPersonalDetailsBinding openDetails() {
        PersonalDetailsActivity details = open(PersonalDetailsActivity.class, null);
        ActivityPersonalDetailsBinding binding = DataBindingUtil.findBinding(details.findViewById(R.id.iv_profile));
        // The details arrive from the backend, so wait until the nickname is shown beside its
        // label.
        await(() -> beside("昵称").length() > 0);
        return binding;
    }

    @Test
    public void personalDetailsShowTheServersDataAndOpenTheirPages() {
        ActivityPersonalDetailsBinding binding = openDetails();
        assertEquals("小张", beside("昵称"));
        assertEquals("男", beside("性别"));
        assertEquals("13800000003", beside("手机号"));
        assertEquals("YX0003", beside("邀请码"));
        // The profile picture loads at 50 pixels wide.
        await(() -> shown(binding.ivProfile) == 50);
        tap(find("昵称"));
        Intent nick = started();
        assertEquals(UpdateNickNameActivity.class.getName(), nick.getComponent().getClassName());
        // The nickname page gets the current nickname as its nickName extra.
        assertEquals("小张", nick.getStringExtra("nickName"));
        tap(find("收货地址"));
        assertWeb("地址管理", "https://app.example/app/index/addr");
    }

    /** Picks the option in a new avatar window; returns what it started. */
    private ShadowActivity.IntentForResult choose(String option) {
        // Each call taps the avatar row, which opens a new popup, then taps the option in it; the
        // result is the next started-for-result request, or null when nothing was started.
        tap(find("头像"));
        tap(find(TestSupport.latestPopup().getContentView(), option));
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void deliver(ShadowActivity.IntentForResult request, File picture, Intent data, String avatarEnd)
            throws Exception {
        // The picture file is written before the result arrives, and the current drawable is kept
        // so the wait can see it replaced.
        Files.write(picture.toPath(), PNG);
        ActivityPersonalDetailsBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.iv_profile));
        Object before = binding.ivProfile.getDrawable();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        // Done when the view model's avatar URL ends with the expected upload name and the view
        // shows a new 50-wide picture; the names u1, u2 and u3 follow the order of the uploads in
        // this test.
        await(() -> binding.getVm().getPersonalDetails().getValue().avatarUrl.endsWith(avatarEnd)
                && binding.ivProfile.getDrawable() != before && shown(binding.ivProfile) == 50);
    }

    @Test
    public void aNewAvatarFromTheGalleryOrTheCameraIsUploadedSavedAndShown() throws Exception {
        ActivityPersonalDetailsBinding binding = openDetails();
        await(() -> shown(binding.ivProfile) == 50);
        String[][] asked = {{"从相册选择", Manifest.permission.READ_EXTERNAL_STORAGE}, {"拍照", Manifest.permission.CAMERA}};
        for (String[] option : asked) {
            // Without the permission, each option first starts the system permission request for
            // its own permission; answering with PERMISSION_DENIED must start nothing else.
            Intent request = choose(option[0]).intent;
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
            assertEquals(option[1], request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{option[1]})
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
        }

        // With both permissions granted, the options go straight to their picture requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        ShadowActivity.IntentForResult pick = choose("从相册选择");
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery request uses request code 200 and gets back a file Uri.
        assertEquals(200, pick.requestCode);
        File png = new File(activity.getCacheDir(), "avatar.png");
        deliver(pick, png, new Intent().setData(Uri.fromFile(png)), "uploads/u1.png");
        // the Downloads provider's document ids carry a prefix on newer versions: raw:<path>
        String downloads = "com.android.providers.downloads.documents";
        // Registers a documents provider for the Downloads authority so the returned document URI
        // is treated as coming from it; its id is "raw:" followed by the file's absolute path.
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = new ProviderInfo();
        provider.providerInfo.authority = downloads;
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
        File download = new File(activity.getCacheDir(), "download.png");
        deliver(choose("从相册选择"), download,
                new Intent().setData(DocumentsContract.buildDocumentUri(downloads, "raw:" + download)), "uploads/u2.png");

        // The device is made to report a camera, so the camera option goes on to a capture
        // request.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ShadowActivity.IntentForResult cancelled = choose("拍照");
        // The dialog latest before the cancelled result must still be the latest afterwards:
        // cancelling must not open another one.
        Dialog loading = ShadowDialog.getLatestDialog();
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(loading, ShadowDialog.getLatestDialog());
        ShadowActivity.IntentForResult shoot = choose("拍照");
        // The capture request uses request code 100 and hands the camera a content URI as its
        // output.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.intent.getAction());
        assertEquals(100, shoot.requestCode);
        Uri output = shoot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // the app's FileProvider shares <external storage>/<time>/temp.jpg as /camera/<time>/temp.jpg
        deliver(shoot, new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/camera/".length())),
                null, "uploads/u3.jpg");
    }

    @Test
    public void aNewNicknameMustDifferAndIsSavedOnTheServer() {
        // The page starts with the current nickname from the extra already in the field.
        UpdateNickNameActivity update = open(UpdateNickNameActivity.class, new Intent().putExtra("nickName", "小张"));
        ActivityUpdateNickNameBinding binding = DataBindingUtil.findBinding(update.findViewById(R.id.btn_save));
        assertEquals("小张", binding.etNickName.getText().toString());
        // An empty nickname and an unchanged one are both refused with their own toasts.
        String[][] refused = {{"", "昵称不能为空"}, {"小张", "新的昵称不能与旧昵称相同"}};
        for (String[] attempt : refused) {
            binding.etNickName.setText(attempt[0]);
            binding.btnSave.performClick();
            assertEquals(attempt[1], ShadowToast.getTextOfLatestToast());
        }
        binding.etNickName.setText("张三丰");
        // Clearing the token makes the backend refuse the change, so the failure toast shows and
        // the page stays open; with the token restored the save succeeds, the page finishes, and
        // reopened details show the new nickname.
        String token = NetWorkManager.getInstance().token;
        NetWorkManager.getInstance().token = null;
        binding.btnSave.performClick();
        await(() -> "修改昵称失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(update.isFinishing());

        NetWorkManager.getInstance().token = token;
        binding.btnSave.performClick();
        await(() -> "修改昵称成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(update.isFinishing());
        openDetails();
        assertEquals("张三丰", beside("昵称"));
    }
}
