package com.evmevex.yx.service;

import com.evmevex.yx.bean.APPUpdate;
import com.evmevex.yx.bean.BarData;
import com.evmevex.yx.bean.Coupon;
import com.evmevex.yx.bean.HomePage;
import com.evmevex.yx.bean.PersonalDetails;
import com.evmevex.yx.bean.Product;
import com.evmevex.yx.bean.ProductTypes;
import com.evmevex.yx.bean.ResponseYY;
import com.evmevex.yx.bean.Result;
import com.evmevex.yx.bean.Str;
import com.evmevex.yx.bean.SuperiorInfo;
import com.evmevex.yx.bean.User;
import com.evmevex.yx.bean.UserInfo;
import com.evmevex.yx.bean.UserShare;
import com.evmevex.yx.bean.WechatPayInfo;
import com.evmevex.yx.bean.YYMessage;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * @Description: API Service Interface
 */
public interface API {

    //获取str
    @GET("getstr")
    Observable<ResponseYY<Str>> getStr();
    //上传图片
    @POST("api/upload/uploadLocal")
    Observable<Result> uploadLocal(@Body RequestBody requestBody);

    //请求更新
    @GET("api/app/serve/toUpdate")
    Observable<Result<APPUpdate>> toUpdate();

    //请求首页画面
    @GET("api/app/index/index")
    Observable<Result<HomePage>> getHomePage();

    //获取商品分类
    @GET("api/app/product/productCat")
    Observable<Result<ProductTypes>> productType();

    //获取商品列表
    @GET("api/app/product/productList")
    Observable<Result<Product>> productList(@QueryMap Map<String, String> map);

    //获取柱状图
    @GET("api/app/serve/barData")
    Observable<Result<BarData>> barData();

    //获取邀请码
    @GET("api/app/my/userShare")
    Observable<Result<UserShare>> userShare();

    //个人信息
    @GET("api/app/my/index")
    Observable<Result<User>> getMine();

    //获取消息列表
    @GET("api/app/news/index")
    Observable<Result<YYMessage>> getMessage(@QueryMap Map<String, String> map);

    //消息详情
    @GET("api/app/news/newsDetails")
    Observable<Result<String>> messageDetails(@QueryMap Map<String, String> map);

    //清空消息列表
    @POST("api/app/news/clean")
    Observable<Result> clearMessage();

    //获取优惠券列表
    @GET("api/app/coupon/couponList")
    Observable<Result<Coupon>> couponList();

    //查询上级
    @GET("api/app/serve/getSuperior")
    Observable<Result<SuperiorInfo>> getSuperior(@QueryMap Map<String, String> map);

    //保存上级
    @POST("api/app/serve/saveSuperior")
    Observable<Result> saveSuperior(@QueryMap Map<String, String> map);

    //保存手机
    @POST("api/app/serve/savePhone")
    Observable<Result> savePhone(@QueryMap Map<String, String> map);

    //微信登录有游
    @POST("api/app/serve/getToken")
    Observable<Result> wxLoginYY(@QueryMap Map<String, String> map);

    //获取个人详情
    @GET("api/app/my/information")
    Observable<Result<PersonalDetails>> getPersonalDetails();

    //修改个人信息
    @GET("api/app/my/changeInformation")
    Observable<Result<String>> changeInformation(@QueryMap Map<String, String> map);

    //支付宝支付
    @POST("{path}wechatPay")
    Observable<Result<String>> alipay(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> map);

    //微信支付
    @POST("{path}wechatPay")
    Observable<Result<WechatPayInfo>> wechatPay(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> map);

    //获取验证码
    @GET("api/app/serve/sendCode")
    Observable<Result<String>> getCode(@QueryMap Map<String, String> map);

    //检查验证码
    @POST("api/app/serve/checkCode")
    Observable<Result<UserInfo>> checkCode(@QueryMap Map<String, String> map);

    //获取token
    @GET("api/app/serve/token")
    Observable<Result<String>> getToken(@QueryMap Map<String, String> map);
}
