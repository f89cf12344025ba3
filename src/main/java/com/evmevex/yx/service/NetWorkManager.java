/*
 * Gateway from the app to its backend and to WeChat's OAuth endpoints. One lazily created instance
 * builds three Retrofit services: api for ordinary calls, uploadApi with the same base URL but an
 * upload-specific OkHttp client, and wxapi for WeChat. Each public method picks one service call
 * and hands the resulting Observable to request, which subscribes on an io thread, delivers on the
 * Android main thread and adapts the stream to a ResponseCallBack through BaseObserver. Base URLs
 * are read from system properties only while the instance is built, so they must be set before the
 * first getInstance call.
 */
package com.evmevex.yx.service;

import com.evmevex.yx.bean.APPUpdate;
import com.evmevex.yx.bean.BarData;
import com.evmevex.yx.bean.Coupon;
import com.evmevex.yx.bean.HomePage;
import com.evmevex.yx.bean.PersonalDetails;
import com.evmevex.yx.bean.Product;
import com.evmevex.yx.bean.ProductTypes;
import com.evmevex.yx.bean.Result;
import com.evmevex.yx.bean.SuperiorInfo;
import com.evmevex.yx.bean.User;
import com.evmevex.yx.bean.UserInfo;
import com.evmevex.yx.bean.UserShare;
import com.evmevex.yx.bean.WXOpenID;
import com.evmevex.yx.bean.WXUserInfo;
import com.evmevex.yx.bean.WechatPayInfo;
import com.evmevex.yx.bean.YYMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * @Description: 网络请求管理（Retrofit + OkHttp + RxJava2）
 * 服务器地址取自系统属性 yx.api.url / yx.wx.url，在创建单例时读取。
 */
public class NetWorkManager {

    /**
     * Built on the first getInstance and kept for the process; with no reset, later changes to the
     * URL properties have no effect.
     */
    private static NetWorkManager mInstance;

    public String token;
    public String uid;

    /**
     * api and uploadApi expose the same API interface on one base URL and differ only in their
     * OkHttp client.
     */
    private API api;
    private API uploadApi;
    private WXAPI wxapi;

    /**
     * synchronized so that two threads calling at once cannot build two instances.
     */
    public static synchronized NetWorkManager getInstance() {
        if (mInstance == null) {
            mInstance = new NetWorkManager();
        }
        return mInstance;
    }

    private NetWorkManager() {
        // Defaults apply when a property is unset; e.g. a test that sets yx.api.url to its local
        // server's URL sends every api and uploadApi call there. Retrofit rejects a base URL that
        // does not end in a slash.
        String apiUrl = System.getProperty("yx.api.url", "http://localhost:8080/");
        String wxUrl = System.getProperty("yx.wx.url", "https://api.weixin.qq.com/sns/");

        // Ordinary requests pass through HttpLoggingInterceptor, while uploads get
        // UploadInterceptor, so multipart bodies skip the logging interceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor())
                .build();
        OkHttpClient uploadClient = new OkHttpClient.Builder()
                .addInterceptor(new UploadInterceptor())
                .build();

        api = new Retrofit.Builder()
                .baseUrl(apiUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .build()
                .create(API.class);
        uploadApi = new Retrofit.Builder()
                .baseUrl(apiUrl)
                .client(uploadClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .build()
                .create(API.class);
        // The WeChat service uses a bare OkHttpClient with no interceptors, but the same Gson
        // converter.
        wxapi = new Retrofit.Builder()
                .baseUrl(wxUrl)
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .build()
                .create(WXAPI.class);
    }

    /**
     * io线程请求，主线程回调
     */
    private <T> void request(Observable<T> observable, ResponseCallBack<T> callBack) {
        // subscribeOn moves the HTTP call off the main thread, and observeOn makes results and
        // errors reach BaseObserver on the main thread, which is why the models can touch views
        // and Toasts directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>(callBack));
    }

    //获取验证码
    public void getCode(Map<String, String> map, ResponseCallBack<Result<String>> callBack) {
        // This wrapper and the ones below only pick an API method; all share request's threading
        // and its BaseObserver handling.
        request(api.getCode(map), callBack);
    }

    //检查验证码
    public void checkCode(Map<String, String> map, ResponseCallBack<Result<UserInfo>> callBack) {
        request(api.checkCode(map), callBack);
    }

    //保存手机
    public void savePhone(Map<String, String> map, ResponseCallBack<Result> callBack) {
        request(api.savePhone(map), callBack);
    }

    //保存上级
    public void saveSuperior(Map<String, String> map, ResponseCallBack<Result> callBack) {
        request(api.saveSuperior(map), callBack);
    }

    //查询上级
    public void getSuperior(Map<String, String> map, ResponseCallBack<Result<SuperiorInfo>> callBack) {
        request(api.getSuperior(map), callBack);
    }

    //微信登录有游
    public void wxLoginYY(Map<String, String> map, ResponseCallBack<Result> callBack) {
        request(api.wxLoginYY(map), callBack);
    }

    /**
     * 微信：先用code换access_token和openid（交给onOpenID，在io线程），再取用户信息
     */
    public void getWXUserInfo(Map<String, String> map, Consumer<WXOpenID> onOpenID, ResponseCallBack<WXUserInfo> callBack) {
        // The token exchange and the user-info call form one chain: if the first fails, the second
        // is never made and the error goes to callBack. onOpenID sees the WXOpenID before the
        // second request starts and runs on the io thread, so it must not touch views; an
        // exception it throws ends the chain with an error.
        Observable<WXUserInfo> observable = wxapi.getWXOpenId(map)
                .doOnNext(onOpenID)
                .flatMap(new Function<WXOpenID, ObservableSource<WXUserInfo>>() {
                    @Override
                    public ObservableSource<WXUserInfo> apply(WXOpenID wxOpenID) {
                        // The second request reuses the first response, e.g. accessToken abc and
                        // openid o1 become the entries access_token→abc and openid→o1.
                        Map<String, String> userMap = new HashMap<>();
                        userMap.put("access_token", wxOpenID.accessToken);
                        userMap.put("openid", wxOpenID.openid);
                        return wxapi.getWXUserInfo(userMap);
                    }
                });
        // Unlike the other methods, the callback receives the bare WXUserInfo, not a Result
        // wrapper.
        request(observable, callBack);
    }

    //请求首页画面
    public void getHomePage(ResponseCallBack<Result<HomePage>> callBack) {
        request(api.getHomePage(), callBack);
    }

    //获取商品分类
    public void productType(ResponseCallBack<Result<ProductTypes>> callBack) {
        request(api.productType(), callBack);
    }

    //获取商品列表
    public void productList(Map<String, String> map, ResponseCallBack<Result<Product>> callBack) {
        request(api.productList(map), callBack);
    }

    //获取优惠券列表
    public void couponList(ResponseCallBack<Result<Coupon>> callBack) {
        request(api.couponList(), callBack);
    }

    //获取柱状图
    public void barData(ResponseCallBack<Result<BarData>> callBack) {
        request(api.barData(), callBack);
    }

    //请求更新
    public void update(ResponseCallBack<Result<APPUpdate>> callBack) {
        request(api.toUpdate(), callBack);
    }

    //个人信息
    public void getMine(ResponseCallBack<Result<User>> callBack) {
        request(api.getMine(), callBack);
    }

    //获取邀请码
    public void userShare(ResponseCallBack<Result<UserShare>> callBack) {
        request(api.userShare(), callBack);
    }

    //获取消息列表
    public void getMessage(Map<String, String> map, ResponseCallBack<Result<YYMessage>> callBack) {
        request(api.getMessage(map), callBack);
    }

    //清空消息列表
    public void clearMessage(ResponseCallBack<Result> callBack) {
        request(api.clearMessage(), callBack);
    }

    //获取个人详情
    public void getPersonalDetails(ResponseCallBack<Result<PersonalDetails>> callBack) {
        request(api.getPersonalDetails(), callBack);
    }

    //修改个人信息
    public void changeInformation(Map<String, String> map, ResponseCallBack<Result<String>> callBack) {
        request(api.changeInformation(map), callBack);
    }

    //上传图片
    public void uploadLocal(RequestBody requestBody, ResponseCallBack<Result> callBack) {
        // The only call routed through uploadApi.
        request(uploadApi.uploadLocal(requestBody), callBack);
    }

    //微信支付
    public void wechatPay(String path, Map<String, String> map, ResponseCallBack<Result<WechatPayInfo>> callBack) {
        request(api.wechatPay(path, map), callBack);
    }

    //支付宝支付
    public void alipay(String path, Map<String, String> map, ResponseCallBack<Result<String>> callBack) {
        request(api.alipay(path, map), callBack);
    }
}
