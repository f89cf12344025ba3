/*
 * Holds the data and click handlers for the profile screen. On construction it builds a MineModel
 * and asks it for the user's information, passing a callback. The callback stores the user in
 * LiveData, fills the share window, or, when the session has expired, shows the message and opens
 * the login screen. Click handlers bound to views start the settings screen, fixed web pages or
 * share requests. showShare has to run before storeShare or a share result, because both use the
 * shareWindow it creates.
 */
package com.evmevex.yx.activity.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evmevex.yx.MyApplication;
import com.evmevex.yx.activity.LoginActivity;
import com.evmevex.yx.activity.SettingActivity;
import com.evmevex.yx.bean.User;
import com.evmevex.yx.bean.UserShare;
import com.evmevex.yx.model.MineModel;
import com.evmevex.yx.utils.Logger;
import com.evmevex.yx.utils.Utils;
import com.evmevex.yx.view.ShareWindow;

public class MineViewModel extends ViewModel {
    /**
     * Creates the LiveData lazily on first request, so an observer registered before any data
     * arrives still receives the user once setUser runs.
     */
    public MutableLiveData<User> getUser() {
        if (user == null) {
            user = new MutableLiveData<>();
        }
        return user;
    }

    /**
     * Uses setValue, which LiveData allows only on the main thread, so MineModel has to deliver
     * onSuccess there.
     */
    public void setUser(User user) {
        if (this.user == null) {
            this.user = new MutableLiveData<>();
        }
        this.user.setValue(user);
    }

    private MutableLiveData<User> user;
    private MineModel mineModel;

    /**
     * Factory for a new MineFragment; it reads and changes no state of this ViewModel.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    public MineViewModel(MyApplication application) {
        super();
        this.application = application;
        mineModel = new MineModel();
        // Field initializers run right after super(), so callback is already set here; MineModel
        // keeps it for the later share request.
        mineModel.getInformation(callback);
    }

    private Callback callback = new Callback() {
        @Override
        public void onSuccess(User user) {
            setUser(user);
        }

        @Override
        public void onShare(UserShare userShare) {
            shareWindow.setStoreShare(userShare);
        }

        @Override
        public void onPastDue(String errmsg) {
            // Uses the application context because a ViewModel holds no Activity.
            Toast.makeText(MyApplication.getContext(), errmsg, Toast.LENGTH_LONG).show();
            //过期了,再次登录
            Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
            // Calling startActivity() from outside of an Activity context requires the FLAG_ACTIVITY_NEW_TASK flag
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getContext().startActivity(intent);
        }


    };

    public interface Callback {
        void onSuccess(User user);
        void onShare(UserShare userShare);
        void onPastDue(String errmsg);
    }

    public void startSetting(View view) {
        Logger.e("启动设置页面");
        Intent intent = new Intent(view.getContext(), SettingActivity.class);
        view.getContext().startActivity(intent);
    }

    private MyApplication application;
    ShareWindow shareWindow;

    public void showShare(View view){
        shareWindow = new ShareWindow(view.getContext(),this);
    }

    public void userShare(View view){
        // Sends whatever user the LiveData currently holds; that value is null until onSuccess has
        // delivered one.
        mineModel.userShare(user.getValue());
    }

    public void storeShare(View view){
        // Requests the store share and shows the window at once; the share data reaches
        // shareWindow later through onShare.
        mineModel.storeShare();
        shareWindow.showStoreShare();
    }

    public void balance(View view){
        // The three web handlers differ only in the title and page passed to Utils.startWeb.
        Utils.startWeb(view.getContext(),"钱包","https://shop.example/app/index/my_wallet");
    }

    public void upgrade(View view){
        Utils.startWeb(view.getContext(),"立即升级","https://shop.example/app/index/upgrade/index");
    }

    public void coupon(View view){
        Utils.startWeb(view.getContext(),"优惠券","https://shop.example/app/index/my_coupons");
    }
}
