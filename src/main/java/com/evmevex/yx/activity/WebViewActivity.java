/*
 * Shows a web page, taken from the launching intent's "name" and "url" extras, inside a WebView,
 * and exposes a JavaScript bridge named "webview" that the page uses to call into the app. The
 * page calls bridge methods on a background thread; each method posts its work to the UI thread
 * and usually answers by loading a "javascript:callback(...)" URL with the callback name the page
 * supplied. The page can register one function name for onStop and one for onResume; the lifecycle
 * methods call them through the same URL mechanism. Image saving, from a long press on an image or
 * from base64 data sent by the page, goes through save2Album and then onSaveSuccess, which
 * refreshes the gallery and calls back into the page. Payments, sharing and mini-program launches
 * go through NetWorkManager and the WeChat SDK instance held by MyApplication.
 */
package com.evmevex.yx.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.evmevex.yx.MyApplication;
import com.evmevex.yx.R;
import com.evmevex.yx.bean.Result;
import com.evmevex.yx.bean.WechatPayInfo;
import com.evmevex.yx.service.NetWorkManager;
import com.evmevex.yx.service.ResponseCallBack;
import com.evmevex.yx.utils.Logger;
import com.evmevex.yx.utils.StatusBarUtil;
import com.evmevex.yx.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {
    /**
     * Created in initView, which onCreate calls; every bridge callback and lifecycle hook writes
     * to it.
     */
    WebView webView;
    TextView tv_title;
    private SharedPreferences sharedPreferences;
    /**
     * Name of the page function to run in onStop; set by appResignListener and cleared by
     * appRemoveAllListener, always on the UI thread.
     */
    String onStopCallWeb;
    /**
     * Name of the page function to run in onResume; set by appBecomeListener and cleared by
     * appRemoveAllListener, always on the UI thread.
     */
    String onResumeCallWeb;
    private static final int THUMB_SIZE = 150;

    /**
     * Sets up the status bar, inflates the layout and builds the WebView; the page itself starts
     * loading at the end of initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarMode(WebViewActivity.this,true, R.color.c_ffffff);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        initView();


    }

    /**
     * Runs the page's registered "resign" function before the superclass stops, while the WebView
     * is still active.
     */
    @Override
    protected void onStop() {
        webView.loadUrl("javascript:" + onStopCallWeb + "()");
        super.onStop();
    }

    /**
     * Runs the page's registered "become active" function after the superclass has resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        webView.loadUrl("javascript:" + onResumeCallWeb + "()");
    }

    /**
     * Reads the intent extras and configures the WebView, then installs the title, URL and
     * long-press handlers, and loads the URL last so every handler is already in place for the
     * first page.
     */
    private void initView() {
        //自定义添加标题栏返回键点击事件
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // urlPath is kept by the WebViewClient below, whose host check compares each navigation
        // against this starting URL.
        Intent intent = getIntent();
        String title = intent.getStringExtra("name");
        String urlPath = intent.getStringExtra("url");
        webView = findViewById(R.id.mWebView);
        tv_title = findViewById(R.id.tv_title);
        // The intent title is shown only until the page reports a non-empty title of its own.
        tv_title.setText(title);
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        webView.setLongClickable(true);
        //解决https中无法显示http图片的问题（只放行图片等内容，http的脚本不放行）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources, such as images,
            // instead of blocking all of them.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }




        //开启javascript：
        webView.getSettings().setJavaScriptEnabled(true);
        // 隐藏缩放按钮
        webView.getSettings().setBuiltInZoomControls(false);
        //支持通过JS打开新窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_DEFAULT uses cached content when it is still valid and goes to the network
        // otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //自适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(false);

        // 添加js接口
        webView.addJavascriptInterface(new JSCallback(), "webview");
        // Lets media on the page start playing without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setTextZoom(100);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // This final layer-type call replaces the LAYER_TYPE_NONE set above: software rendering up
        // to KitKat, hardware rendering on later versions.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        } else {
            webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        }




        //通过 WebChromeClient 的 onReceivedTitle 方法来设置网页标题
        webView.setWebChromeClient(new WebChromeClient() {
            // Replaces the title bar text whenever the page reports a non-empty title; empty
            // titles keep the text already shown.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    Logger.e("webtitle=" + title);
                    tv_title.setText(title);
                }
            }
        });

        // Decides, per navigation, whether the page stays in this WebView (and so keeps access to
        // the bridge) or is handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            /**
             * 拦截url,处理自定义url
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //其他网站的网页交给浏览器打开，js接口（token、支付）只留给打开的本站网页
                if (url.startsWith("weixin://") || url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(urlPath).getHost())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Reads the title again once loading ends, which covers pages whose title was not
            // delivered through onReceivedTitle.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    Logger.e("webtitle=" + title);
                    tv_title.setText(title);
                }
            }
        });

        webView.loadUrl(urlPath);
        Logger.e(urlPath);
        // Long-press on an image or linked image asks whether to save it; any other hit type
        // returns false so the default long-press behaviour still applies.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The hit test describes what lies under the last touch; for image types getExtra
                // holds the image URL.
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    //设置对话框标题
                    builder.setTitle("提示");
                    //设置显示的内容
                    builder.setMessage("保存图片到本地");
                    //添加确定按钮点击事件
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        // On confirm, Glide downloads the image as a Bitmap and hands it to
                        // save2Album once it is ready.
                        public void onClick(DialogInterface dialog, int which) {
                            //执行点击确定按钮的业务逻辑

                            String picUrl = hitTestResult.getExtra();
                            //获取图片
                            Glide.with(WebViewActivity.this)
                                    .asBitmap()
                                    .load(picUrl)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bmp, Transition<? super Bitmap> transition) {
                                            // The image URL supplies the file name, and the null
                                            // callback name means no page function runs after
                                            // saving.
                                            save2Album(bmp, picUrl, null);
                                        }
                                    });
                        }
                    });
                    //添加取消按钮点击事件
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    //使用builder创建出对话框对象
                    AlertDialog dialog = builder.create();

                    //显示对话框
                    dialog.show();

                    // Returning true consumes the long press so the default handling does not also
                    // run.
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Saves a bitmap into a "yyxx" folder on external storage, naming the file after the last path
     * segment of url, then calls onSaveSuccess. It is called both on the UI thread and from a
     * plain background thread, so every toast here goes through runOnUiThread.
     */
    private void save2Album(final Bitmap bitmap, String url, final String name) {
        // Without mounted external storage the method returns with no toast and no callback.
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            return;
        }


        // appDir stays null when the permission request below is made, which sends this call to
        // the failure toast at the end.
        File appDir = null;
        //6.0以上需要动态获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // Only asks for permission, with request code 111; this call does not save the
                // image and ends with the failure toast.
                ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            } else {
                //有权限的话
                appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "yyxx");
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
            }
        } else {
            //6.0以下就不需要动态获取权限了
            appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "yyxx");
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
        }

        String[] split = url.split("/");
        String fileName = split[split.length - 1];
        // Only the .jpg and .png suffixes are kept as they are; any other name, including one
        // ending in ".jpeg", gets ".png" added.
        if (!fileName.endsWith(".jpg") && !fileName.endsWith(".png")) {
            //如果自定义时命名图片名称时不带.png ，则会保存成可查看图片，但是从相册选取时无法显示。
            fileName = fileName + ".png";
        }

        if (appDir != null) {
            File file = new File(appDir, fileName);

            try {
                // An existing file with the same name ends the save silently: no toast, no gallery
                // refresh and no page callback.
                if (file.exists()) {
                    return;
                }
                file.createNewFile();
                try (FileOutputStream fos = new FileOutputStream(file)) {


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());


                    }

                    // Format follows the suffix: ".png" names are written as lossless PNG, ".jpg"
                    // names as JPEG at quality 100.
                    bitmap.compress(fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fos);

                    fos.flush();
                }

                // Reached only after the stream has been flushed and closed by the
                // try-with-resources block.
                onSaveSuccess(file, name);


            } catch (IOException e) {
                // An IO failure shows the exception text in a toast and skips onSaveSuccess, so
                // the page callback is not run.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(WebViewActivity.this, "保存失败" + e.toString(), Toast.LENGTH_SHORT).show();

                    }
                });
                e.printStackTrace();
            }

        } else {
            // Reached when storage permission was missing and has just been requested.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WebViewActivity.this, "授权失败！", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * 保存成功后刷新本地相册
     */
    private void onSaveSuccess(final File file, final String name) {
        // Everything here, gallery insert, broadcast, toast and the page callback, runs on the UI
        // thread because save2Album may have been called from a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // insertImage adds the saved file to the system media store under the file's
                    // name; a missing file is only logged, and the scan broadcast still follows.
                    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // 最后通知图库更新
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

                Toast.makeText(WebViewActivity.this, "保存成功", Toast.LENGTH_SHORT).show();

                // The page callback is called with no arguments and only when a name was given;
                // the long-press path passes null, so it never calls one.
                if (!TextUtils.isEmpty(name)) {
                    webView.loadUrl("javascript:" + name + "()");
                }
            }
        });
    }

    /**
     * Back walks the WebView's history first; only when there is no earlier page does the key go
     * to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the backend, at pathUrl with the fields in map, for WeChat payment parameters, then
     * starts the payment mini program with them. finalOrder is the order id placed in the
     * mini-program path.
     */
    public void wechatPay(String pathUrl, String finalOrder, Map<String, String> map) {
        NetWorkManager.getInstance().wechatPay(pathUrl, map, new ResponseCallBack<Result<WechatPayInfo>>() {
            @Override
            public void startProgress() {

            }

            @Override
            public void onSuccess(Result<WechatPayInfo> o) {
                // Only statusCode 200 counts as success; any other code shows the server message
                // and starts nothing.
                if (o.statusCode == 200) {
                    IWXAPI api = MyApplication.mWXapi;
                    // The payment fields come back in o.data and are placed as query parameters on
                    // the mini-program path built by getPayPath.
                    String path = getPayPath(finalOrder, o.data);
                    // 拉起小程序
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";  // 填小程序原始id
                    req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);


                } else {
                    // Error text from the server response is shown as it is.
                    Toast.makeText(WebViewActivity.this, o.msg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String msg) {
                Toast.makeText(WebViewActivity.this, msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void cancelProgress() {

            }

        });

    }

    /**
     * Builds the mini-program page path carrying the order id and payment fields, with values
     * concatenated as they come. For example, order "42", nonceStr "n", timeStamp "t", packageX
     * "p", paySign "s", signType "MD5" give
     * "/pages/app-pay/index?orderId=42&nonceStr=n&timeStamp=t&package=p&paySign=s&signType=MD5".
     */
    private String getPayPath(String finalOrder, WechatPayInfo data) {
        String path = "/pages/app-pay/index?orderId=" + finalOrder + "&";
        // The packageX field is sent under the query key "package".
        path += "nonceStr=" + data.nonceStr + "&" + "timeStamp=" + data.timeStamp + "&" +
                "package=" + data.packageX + "&" + "paySign=" + data.paySign + "&" + "signType=" + data.signType;

        return path;
    }

    /**
     * Asks the backend for a payment URI and opens it with an ACTION_VIEW intent, leaving it to
     * whatever app handles that URI.
     */
    public void alipay(String pathUrl, HashMap<String, String> map) {


        NetWorkManager.getInstance().alipay(pathUrl, map, new ResponseCallBack<Result<String>>() {
            @Override
            public void startProgress() {

            }

            @Override
            public void onSuccess(Result<String> o) {
                // On statusCode 200, o.data must be a URI string, since it is parsed and handed
                // straight to the view intent.
                if (o.statusCode == 200) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(o.data));
                    startActivity(intent);


                } else {
                    Toast.makeText(WebViewActivity.this, o.msg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String msg) {
                Toast.makeText(WebViewActivity.this, msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void cancelProgress() {

            }

        });
    }

    //js通信接口
    class JSCallback {


        @JavascriptInterface
        public void getUID(String name) {
            Logger.e("getUID");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The uid is read on the UI thread and passed to the page function as a
                    // single-quoted string argument, e.g. name "cb" and uid 7 give
                    // "javascript:cb('7')".
                    webView.loadUrl("javascript:" + name + "('" + NetWorkManager.getInstance().uid + "')");
                }
            });
        }

        @JavascriptInterface
        public void getToken(String name) {
            Logger.e("getToken");
            // Unlike getUID, the token is read on the bridge thread before posting, then handed to
            // the page function the same quoted way.
            String token = NetWorkManager.getInstance().token;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:" + name + "('" + token + "')");
                }
            });
        }

        /**
         * Picks the backend endpoint from buyType and the payment channel from type; the name
         * argument is only logged.
         */
        @JavascriptInterface
        public void pay(String orderId, int type, int buyType, String name) {
            Logger.e("order=" + orderId + ">>>type=" + type + ">>>name=" + name);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    HashMap<String, String> map = new HashMap<>();
                    String pathUrl = null;
                    // buyType 1 and 2 pick their own endpoints; every other value, not only 3,
                    // goes to "api/app/bond_pay/".
                    if (buyType == 1) {
                        pathUrl = "api/app/pay/";
                    } else if (buyType == 2) {
                        pathUrl = "api/app/coupon_pay/";
                    } else {
                        pathUrl = "api/app/bond_pay/";
                    }
                    // The id key depends only on buyType 3, so for example buyType 4 posts to
                    // bond_pay but under "orderId", while buyType 3 posts under "recordId".
                    if (buyType == 3) {
                        map.put("recordId", orderId);

                    } else {
                        map.put("orderId", orderId);

                    }
                    // type is sent as text, e.g. 1 becomes "1".
                    map.put("type", type + "");


                    // type 1 goes to WeChat payment; any other value goes to the alipay method.
                    // For example, buyType 2 and type 2 post orderId and type "2" to
                    // "api/app/coupon_pay/" and then open the returned URI.
                    if (type == 1) {
                        //微信
                        wechatPay(pathUrl, orderId, map);
                    } else {
                        alipay(pathUrl, map);

                    }


                }
            });

        }

        /**
         * Stores the page function that onStop calls; a later call replaces the earlier name.
         */
        @JavascriptInterface
        public void appResignListener(String name) {
            Logger.e("appResignListener=" + name);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onStopCallWeb = name;
                }

            });

        }

        /**
         * Stores the page function that onResume calls; a later call replaces the earlier name.
         */
        @JavascriptInterface
        public void appBecomeListener(String name) {
            Logger.e("appBecomeListener=" + name);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onResumeCallWeb = name;
                }

            });


        }

        /**
         * Clears both lifecycle function names at once.
         */
        @JavascriptInterface
        public void appRemoveAllListener() {
            Logger.e("appRemoveAllListener");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onStopCallWeb = null;
                    onResumeCallWeb = null;
                }


            });

        }

        /**
         * Opens a native screen chosen by type; unknown values do nothing.
         */
        @JavascriptInterface
        public void openAppPage(int type) {
            Logger.e("openAppPage=" + type);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent();
                    // 0 opens the login screen; 1 to 5 open the main screen at a zero-based tab
                    // index.
                    switch (type) {
                        case 0:
                            //登录页
                            i.setClass(WebViewActivity.this, LoginActivity.class);

                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            //主页面各tab页 落地页有轮播图 文字公告 导航栏 type = 1 首页 type = 2 温州特色馆 type = 3 数字藏品馆 type = 4 认购页 type = 5 客服 我的
                            i.setClass(WebViewActivity.this, MainActivity.class);
                            // The page counts tabs from 1 and MainActivity gets them from 0, so
                            // type 3 becomes tab 2.
                            i.putExtra("type",type-1);

                            break;
                        // Any other value returns before startActivity, so no screen opens.
                        default:
                            return;
                    }
                    startActivity(i);
                }
            });

            // Logged on the bridge thread, possibly before the posted runnable has run.
            Logger.e("type" + type);
        }

        /**
         * Decodes the page's base64 image and saves it, then calls callbackName once the save
         * succeeds.
         */
        @JavascriptInterface
        public void saveImageWithBase64Str(String base64, String callbackName) {
            Logger.e("base64" + base64);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Decoding and the file write run on the UI thread here, unlike
                    // saveImageAndCopyTextWithBase64Str, which uses a separate thread.
                    Bitmap bitmap = Utils.getBitmap(base64);
                    // The made-up path "xxx/<millis>" gives a file name such as "12345.png", so
                    // the image is saved as PNG and repeated saves in different milliseconds do
                    // not collide.
                    save2Album(bitmap, "xxx/" + System.currentTimeMillis(), callbackName);
                }
            });

        }

        /**
         * Launches the release build of the configured mini program at the page-supplied path, the
         * same way wechatPay does after payment.
         */
        @JavascriptInterface
        public void openMiniProgramPath(String path) {
            Logger.e("openMiniProgramPath" + path);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IWXAPI api = MyApplication.mWXapi;
                    // 拉起小程序
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";  // 填小程序原始id
                    req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);

                }
            });


        }

        /**
         * Downloads a thumbnail on an IO thread, then shares a mini-program card to WeChat on the
         * main thread; type picks the target. Download or decode failures arrive at onError and
         * show a toast.
         */
        @JavascriptInterface
        public void share(String title, String description, String thumbImageUrl, String webpageUrl, int type) {
            Logger.e("share>>title" + title);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs the network download inside an Observable so it happens off the UI
                    // thread.
                    Observable observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                            Logger.e("插入数据");

                            try {
                                URL url = new URL(thumbImageUrl);
                                URLConnection conn = url.openConnection();

                                // The content length is read before connecting and used only to
                                // size the read buffer: a positive length becomes the buffer size,
                                // while -1 or 0 falls back to 8192 bytes.
                                int filesize = conn.getContentLength();
                                conn.connect();
                                // Both streams close when the block ends, and the finally block
                                // disconnects the connection whether decoding worked or not.
                                try (InputStream is = conn.getInputStream();
                                     BufferedInputStream bis = new BufferedInputStream(is, filesize > 0 ? filesize : 8192)) {
                                    Bitmap thumbBmp = BitmapFactory.decodeStream(bis);
                                    // A null decode means the bytes were not a readable image, so
                                    // it is reported as an error rather than emitted.
                                    if (thumbBmp != null) {
                                        emitter.onNext(thumbBmp);
                                    } else {
                                        emitter.onError(new IOException("缩略图无法解码"));
                                    }
                                } finally {
                                    ((HttpURLConnection) conn).disconnect();
                                }


                            } catch (Exception e) {
                                emitter.onError(e);
                                e.printStackTrace();

                            }

                        }
                    });


                    // Receives the thumbnail on the main thread and builds the share request from
                    // it.
                    DisposableObserver disposableObserver = new DisposableObserver<Bitmap>() {

                        @Override
                        public void onNext(Bitmap bitmap) {

                            WXMiniProgramObject object = new WXMiniProgramObject();
                            object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            object.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";     // 小程序原始id
                            object.webpageUrl = webpageUrl; // 老版本的网页地址
                            // The mini-program path is set only when webpageUrl contains "page";
                            // webpageUrl itself is always set as the web page address.
                            if (webpageUrl.contains("page")) {
                                object.path = webpageUrl; //小程序页面路径
                            }

                            WXMediaMessage msg = new WXMediaMessage(object);
                            msg.title = title;
                            msg.description = description;
                            // The thumbnail is scaled to 200x200 whatever its original size, and
                            // the downloaded bitmap is then recycled.
                            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 200, 200, true));
                            bitmap.recycle();
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            // 0 shares to a chat, 1 to the timeline and 2 to favourites; other
                            // values leave scene as this switch found it.
                            switch (type) {
                                case 0:
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                    break;
                                case 1:
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                    break;
                                case 2:
                                    req.scene = SendMessageToWX.Req.WXSceneFavorite;
                                    break;
                            }

                            MyApplication.mWXapi.sendReq(req);
                        }


                        // Any download, decode or connection error ends here with a toast on the
                        // main thread.
                        @Override
                        public void onError(Throwable e) {

                            Logger.e("分享失败" + e.getMessage());
                            Toast.makeText(WebViewActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {
                            Logger.e("插入数据3");

                        }
                    };
                    // Subscribing starts the download; subscribeOn moves it to the IO pool and
                    // observeOn sends results back to the main thread.
                    observable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(disposableObserver);


                }
            });


        }

        /**
         * Saves a base64 image and copies text to the clipboard; the two steps run independently,
         * so the "copied" toast can appear before the save has finished.
         */
        @JavascriptInterface
        public void saveImageAndCopyTextWithBase64Str(String base64, String text, String name) {
            Logger.e("保存图片并且复制文字" + base64);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A plain background thread decodes and saves; save2Album and onSaveSuccess
                    // post their toasts and the page callback back to the UI thread themselves.
                    new Thread() {
                        @Override
                        public void run() {
                            Bitmap bitmap = Utils.getBitmap(base64);
                            save2Album(bitmap, "xx/" + System.currentTimeMillis(), name);

                        }

                    }.start();
                    // Clipboard access happens on the UI thread right away, without waiting for
                    // the save; failures are only logged.
                    try {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData clipData = ClipData.newPlainText("Label", text);
                        //将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(clipData);
                        Toast.makeText(WebViewActivity.this, "已复制到剪切板", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        }

    }
}
