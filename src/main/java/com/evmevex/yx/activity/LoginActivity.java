/*
 * Presents the login screen: onCreate binds the layout to a LoginViewModel, observes its superior
 * LiveData, restores the agreement checkbox from the "data" preferences and deletes the stored
 * user record on an IO thread. The login code arrives later through onNewIntent, which only runs
 * on an instance that onCreate has already set up, so loginViewModel exists by then. The back key
 * is swallowed, so back presses cannot close this screen.
 */
package com.evmevex.yx.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.evmevex.yx.R;
import com.evmevex.yx.dao.UserInfoDao;
import com.evmevex.yx.database.DataBaseManager;
import com.evmevex.yx.databinding.ActivityLoginBinding;
import com.evmevex.yx.utils.Logger;
import com.evmevex.yx.utils.StatusBarUtil;
import com.evmevex.yx.view.UserAgreement;
import com.evmevex.yx.viewmodel.LoginViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {
LoginViewModel loginViewModel;
TextView tv_title;
private LifecycleRegistry registry;
private static final String TAG="MainActivity";
private ActivityLoginBinding binding;
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "code" extra is handed to wxRealLogin unchanged, and is null if the intent carries
        // no such extra.
        String code=intent.getStringExtra("code");
        loginViewModel.wxRealLogin(code,this);
        Logger.e("onNewIntent");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate has already removed the title and set the white status bar; this
        // call sets the same mode again.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this,true,R.color.c_ffffff);

        binding= DataBindingUtil.setContentView(this,R.layout.activity_login);
        loginViewModel= ViewModelProviders.of(this).get(LoginViewModel.class);
        binding.setLoginVM(loginViewModel);
        // Every change to getSuperior() triggers a network reload through getSuperiorInterNet; the
        // observer is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        Observer<String> superObserver=new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loginViewModel.getSuperiorInterNet();
            }
        };
        loginViewModel.getSuperior().observe(this,superObserver);
        sharedPreferences=getSharedPreferences("data",MODE_PRIVATE);
        // isFirstLogin defaults to true when the key is absent, so a fresh install shows the
        // privacy dialog, posted 1000 ms after creation.
        if(sharedPreferences.getBoolean("isFirstLogin",true)){
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    showPrivacy();
                }
            }, 1000);
        }
        // The checkbox and isAgree both take the inverse of the flag: unchecked on a first login,
        // checked otherwise; nothing in this class writes the flag.
        binding.cbAgree.setChecked(!sharedPreferences.getBoolean("isFirstLogin",true));
        loginViewModel.isAgree=!sharedPreferences.getBoolean("isFirstLogin",true);

        UserInfoDao dao= DataBaseManager.getInstance().getUserInfoDao(this);
        // Creating the observable does no work; the delete runs only at subscribe, on an IO
        // scheduler thread, while the log callbacks run on the main thread.
        Observable<Integer> observable=Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter)throws Exception {
                Logger.e("清除token");
                dao.deleteUser();
                emitter.onNext(1);
            }
        });
        DisposableObserver<Integer> observer=new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                Logger.e("清除token成功");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("清除token失败"+e.getMessage());
            }

            @Override
            public void onComplete() {

                Logger.e("清除token完成");
            }
        };
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }



    @Override
    protected void onStart() {
        super.onStart();
    }

    private void showPrivacy(){
        new UserAgreement(this).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * Assigned in onCreate before its first read, and null until then.
     */
    private SharedPreferences sharedPreferences;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so pressing back never finishes the login screen;
        // every other key gets the default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }
}
