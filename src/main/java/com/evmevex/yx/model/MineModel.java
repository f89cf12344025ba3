/*
 * Backs the Mine screen. It fetches the user's profile and the store share card from the server,
 * and sends an invitation card to a WeChat chat. getInformation stores the callback that
 * storeShare later reports through, so getInformation has to run first. The invitation is built
 * locally from a User already loaded and goes out through the app-wide WeChat API in
 * MyApplication.
 */
package com.evmevex.yx.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.evmevex.yx.MyApplication;
import com.evmevex.yx.R;
import com.evmevex.yx.activity.ui.main.MineViewModel;
import com.evmevex.yx.bean.Result;
import com.evmevex.yx.bean.User;
import com.evmevex.yx.bean.UserShare;
import com.evmevex.yx.service.NetWorkManager;
import com.evmevex.yx.service.ResponseCallBack;
import com.evmevex.yx.utils.Utils;

/**
 * @Description: 我的页面请求：个人信息、店铺分享码，以及把邀请分享到微信
 */
public class MineModel {

    /**
     * Assigned only in getInformation and shared with storeShare, which relies on it having been
     * set.
     */
    private MineViewModel.Callback callback;

    //获取个人信息，token过期（statusCode 401）时回调onPastDue
    public void getInformation(MineViewModel.Callback callback) {
        this.callback = callback;
        NetWorkManager.getInstance().getMine(new ResponseCallBack<Result<User>>() {
            @Override
            public void onSuccess(Result<User> result) {
                // 200 delivers the User; 401 means the login token has expired and passes the
                // server's msg to onPastDue; any other code is dropped.
                if (result.statusCode == 200) {
                    callback.onSuccess(result.data);
                } else if (result.statusCode == 401) {
                    callback.onPastDue(result.msg);
                }
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void startProgress() {

            }

            @Override
            public void cancelProgress() {

            }
        });
    }

    //店铺分享：获取分享卡片的头像、昵称和二维码
    public void storeShare() {
        // Reports through the callback stored by getInformation, not through a parameter of its
        // own.
        NetWorkManager.getInstance().userShare(new ResponseCallBack<Result<UserShare>>() {
            @Override
            public void onSuccess(Result<UserShare> result) {
                if (result.statusCode == 200) {
                    callback.onShare(result.data);
                }
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void startProgress() {

            }

            @Override
            public void cancelProgress() {

            }
        });
    }

    //邀请分享：把带自己id的小程序页面分享给微信好友
    public void userShare(User user) {
        // A null user sends nothing; user.user must also be non-null for the steps below.
        if (user == null) {
            return;
        }
        // The card opens a page of a mini program, with webpageUrl as the fallback for older
        // clients.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";     // 小程序原始id
        miniProgramObj.webpageUrl = "https://shop.example/app/index/index";          // 兼容低版本的网页链接
        // The sender's id travels as the superior_id query parameter, e.g. id 42 yields
        // /pages/index/index?superior_id=42.
        miniProgramObj.path = "/pages/index/index?superior_id=" + user.user.id;            // 小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = user.user.nickName + "邀请您加入";
        msg.description = "";
        // The launcher icon is decoded from resources and used as the card's thumbnail.
        Bitmap bmp = BitmapFactory.decodeResource(MyApplication.getContext().getResources(), R.mipmap.ic_launcher);
        msg.setThumbImage(bmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string labels this request; its exact format comes from
        // Utils.buildTransaction.
        req.transaction = Utils.buildTransaction("miniProgram");
        req.message = msg;
        // WXSceneSession sends the card to a single chat rather than to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // The boolean result of sendReq is not checked, and nothing reports back through the
        // callback.
        MyApplication.mWXapi.sendReq(req);
    }
}
