/*
 * Static helpers with no shared state. They build menu entry lists for the business, order and
 * settings screens from parallel arrays of icons, labels and URLs, read the package version, and
 * open the web screen or a browser chooser. They also turn bitmaps into bytes, make WeChat
 * transaction ids, start a WeChat login request and decode base64 data URLs into bitmaps.
 */
package com.evmevex.yx.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.evmevex.yx.MyApplication;
import com.evmevex.yx.R;
import com.evmevex.yx.activity.WebViewActivity;
import com.evmevex.yx.bean.BusinessItem;
import com.evmevex.yx.bean.SettingItem;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Utils {
    /**
     * 获取业务菜单的数据
     */
    public static List<BusinessItem> getBusinessItems(int level){
        // Level 4 or below gets all nine entries and level 5 gets only the first two. Any higher
        // level gets an empty list because count stays 0.
        int count = 0;

        if (level <= 4){
            count = 9;
        }else if (level == 5){
            count = 2;
        }

        List<BusinessItem> businessItems = new ArrayList<>();
        // Index i in images, strings and urls describes one entry, so the three arrays must keep
        // the same order, and count must not pass their length of nine.
        int[] images = new int[]{R.mipmap.performance, R.mipmap.team, R.mipmap.inventory, R.mipmap.parallel_orders, R.mipmap.earnest_money, R.mipmap.material_center, R.mipmap.training_course, R.mipmap.order_goods,R.mipmap.price_list};
        int[] strings = new int[]{R.string.performance, R.string.team, R.string.inventory, R.string.parallel_orders, R.string.earnest_money, R.string.material_center, R.string.training_course, R.string.order_goods, R.string.price_list};
        String[] urls = new String[]{"https://shop.example/app/index/performs", "https://shop.example/app/index/group", "https://shop.example/app/index/my_stock", "https://shop.example/app/index/per_order", "https://shop.example/app/index/my_bond", "https://shop.example/app/index/source", "https://shop.example/app/index/course", "https://shop.example/app/index/dh", "https://shop.example/app/index/price_list"};
        for (int i = 0; i < count; i++) {
            BusinessItem item = new BusinessItem();
            item.setImage(images[i]);
            item.setFunctionName(strings[i]);
            item.setType(1);
            item.setWebUrl(urls[i]);
            businessItems.add(item);
        }
        return businessItems;

    }

    /**
     * 获取我的订单的数据
     */
    public static List<BusinessItem> getOrderCenter(int level){
        // Level 4 or below gets four fixed order-list pages. Higher levels get four status pages,
        // and every item has type 2.
        List<BusinessItem> orderItems = new ArrayList<>();
        if (level <= 4){
            String[] urls = new String[]{"https://shop.example/app/index/my_order", "https://shop.example/app/index/order/purchase", "https://shop.example/app/index/order/sell", "https://shop.example/app/index/order/retail"};
            int[] images = new int[]{R.mipmap.personage_orders, R.mipmap.wholesale_purchase, R.mipmap.wholesale_sell, R.mipmap.retail_orders};
            int[] strings = new int[]{R.string.personage_orders, R.string.wholesale_purchase, R.string.wholesale_sell, R.string.retail_orders};
            for (int i = 0; i < 4; i++) {
                BusinessItem item = new BusinessItem();
                item.setImage(images[i]);
                item.setWebUrl(urls[i]);
                item.setFunctionName(strings[i]);
                orderItems.add(item);
                // Setting the type after add still changes the stored item, because the list holds
                // the same object.
                item.setType(2);
            }
        }else{
            int[] images = new int[]{R.mipmap.wait_payment, R.mipmap.wait_deliver_goods, R.mipmap.wait_receving_goods, R.mipmap.completed};
            int[] strings = new int[]{R.string.wait_pay, R.string.wait_send_goods, R.string.wait_receiving, R.string.completed};
            for (int i = 0; i < 4; i++) {
                BusinessItem item = new BusinessItem();
                item.setImage(images[i]);
                // i + 1 maps index 0 to orders/1 through index 3 to orders/4, matching the image
                // and label order from pending payment to completed.
                item.setWebUrl("https://shop.example/app/index/orders/" + (i + 1));
                item.setFunctionName(strings[i]);
                orderItems.add(item);
                item.setType(2);
            }

        }
        return orderItems;
    }

    /**
     * Builds nine settings rows in display order; only the name is set on each.
     */
    public static List<SettingItem> getSettingItem(){
        List<SettingItem> list = new ArrayList<>();
        String[] strings = new String[]{"个人资料", "经销商信息", "账号管理", "注册协议", "隐私协议", "营业执照", "清除缓存", "版本更新", "意见反馈"};
        for (int i = 0; i < strings.length; i++) {
            SettingItem item = new SettingItem();
            item.name = strings[i];
            list.add(item);
        }
        return list;
    }

    /**
     * If the lookup fails, this returns a readable message text instead of null; getVersionName
     * returns an empty string in the same case.
     */
    public static String getVersion(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "无法获取到版本号";
        }
    }

    /**
     * Passes the title and address to WebViewActivity in the extras name and url.
     */
    public static void startWeb(Context context, String name, String url){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    //bitmap转字节
    public static byte[] bmpToByteArray(Bitmap bmp) {
        // PNG ignores the quality argument, and the bitmap is left intact.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * This overload encodes JPEG rather than PNG and can recycle the source. After a recycle,
     * callers must not draw the bitmap.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        // The bytes are read before close; closing a ByteArrayOutputStream has no effect, so the
        // catch never changes the result.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Prefix webpage at millis 12345 gives webpage12345, and a null prefix gives just 12345. Two
     * calls in the same millisecond give the same id.
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Starts WeChat OAuth with the user-info scope. The result comes back through the WeChat SDK,
     * not as a return value. If WeChat is not installed, it shows a toast and sends nothing.
     */
    public static void getWXOpenID() {
        IWXAPI mWXapi = MyApplication.mWXapi;
        if (!mWXapi.isWXAppInstalled()) {
            Toast.makeText(MyApplication.getContext(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // OAuth returns the state value unchanged, so the response can be matched to this request.
        req.state = "wechat_sdk_xb_live_state";
        MyApplication.mWXapi.sendReq(req);
    }

    /**
     * Returns 0 if the package lookup fails.
     */
    public static int getVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            versionCode = ctx.getPackageManager().getPackageInfo(
                    ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取当前版本号
     */
    public static String getVersionName(Context ctx) {
        // Stays an empty string if the lookup fails.
        String versionName = "";
        try {
            versionName = ctx.getPackageManager().getPackageInfo(
                    ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 调用浏览器
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        // First checks that some app can open the URL. If none can, a toast on the application
        // context asks the user to get a browser.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            // The chooser asks the user each time, even when a default browser is set.
            Intent it = Intent.createChooser(intent, "请选择浏览器");
            context.startActivity(it);
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Expects a data URL in the form data:image/png;base64,XXXX and decodes the text after the
     * first comma. decodeByteArray returns null when the bytes are not an image.
     */
    public static Bitmap getBitmap(String base64) {
        String base64Data = base64.split(",")[1];
        //将字符串转换成Bitmap类型
        byte[] bitmapArray = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }
}
