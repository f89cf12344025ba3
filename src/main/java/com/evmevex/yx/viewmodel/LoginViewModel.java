/*
 * Drives the login screen: text inputs live in lazily created LiveData, buttons call the public
 * methods, and requests go through LoginModel with callbacks. Phone login either verifies a code
 * (checkCode) or, after a first WeChat login, binds the phone (savePhone). WeChat login turns an
 * auth code into an access token and then into a login token, and marks a new user with
 * isWechatFirst so the next phone login binds the number. Each successful path sets the shared
 * NetWorkManager token, stores a UserInfo and calls loginSuccess. There, is_superior 2 opens the
 * BindingWindow; any other value starts MainActivity.
 */
package com.evmevex.yx.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evmevex.yx.MyApplication;
import com.evmevex.yx.activity.MainActivity;
import com.evmevex.yx.bean.Result;
import com.evmevex.yx.bean.SuperiorInfo;
import com.evmevex.yx.bean.UserInfo;
import com.evmevex.yx.bean.WXUserInfo;
import com.evmevex.yx.dao.UserInfoDao;
import com.evmevex.yx.database.DataBaseManager;
import com.evmevex.yx.model.LoginModel;
import com.evmevex.yx.service.NetWorkManager;
import com.evmevex.yx.service.ResponseCallBack;
import com.evmevex.yx.utils.Logger;
import com.evmevex.yx.utils.Utils;
import com.evmevex.yx.view.BindingWindow;
import com.evmevex.yx.view.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**登录的viewModel
 */
public class LoginViewModel extends ViewModel {
    //绑定上级页
    private BindingWindow window;
    //手机号
    private MutableLiveData<String> phone;
    //上级邀请码
    private MutableLiveData<String> superior;
    //验证码
    private MutableLiveData<String> code;

    //请求代理
    LoginModel model = new LoginModel();
    //用户是否同意协议
    public boolean isAgree;
    //是否是微信首次登录
    private boolean isWechatFirst;
    //上级信息
    private SuperiorInfo superiorInfo;

    /**
     * Created on first access, so the getter always returns the same non-null holder; the setter
     * below creates it the same way.
     */
    public MutableLiveData<String> getPhone() {
        if (phone == null) {
            phone = new MutableLiveData<>();
        }
        return phone;
    }

    public void setSuperior(String superior) {
        if (this.superior == null) {
            this.superior = new MutableLiveData<>();
        }
        this.superior.setValue(superior);
        Logger.e(superior);
    }

    /**
     * An unset code reads as "", never null, so TextUtils.isEmpty checks and requests get an empty
     * string rather than null.
     */
    public MutableLiveData<String> getSuperior() {
        if (superior == null) {
            superior = new MutableLiveData<>();
        }
        if (superior.getValue() == null) {
            superior.setValue("");
        }
        return superior;
    }

    public MutableLiveData<String> getCode() {
        if (code == null) {
            code = new MutableLiveData<>();
        }
        return code;
    }

    public void setCode(String code) {
        if (this.code == null) {
            this.code = new MutableLiveData<>();
        }
        this.code.setValue(code);
        Logger.e(code);
    }

    public void setPhone(String phone) {
        if (this.phone == null) {
            this.phone = new MutableLiveData<>();
        }
        this.phone.setValue(phone);
        Logger.e(phone);
    }


    /**
     * 发送验证码
     * @param view
     */
    public void getCode(View view) {
        // Going through getPhone() creates the holder, so reading the field directly on the next
        // lines cannot hit a null holder.
        if (TextUtils.isEmpty(getPhone().getValue())) {
            Toast.makeText(view.getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        Logger.e("发送验证码" + phone.getValue());
        // The number is trimmed only for this request; a blank value such as "   " passes the
        // isEmpty check above and is sent as "".
        model.sendCode(phone.getValue().trim(), new ResponseCallBack<Result<String>>() {

            @Override
            public void onSuccess(Result<String> data) {
                if (data.status) {
                    Toast.makeText(view.getContext(), "发送验证码成功", Toast.LENGTH_SHORT).show();
                    // The countdown starts only when the server reports status true; the view must
                    // be a TextView because of this cast.
                    countDown((TextView) view);
                } else {
                    Toast.makeText(view.getContext(), data.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(view.getContext(), error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void startProgress() {

            }

            @Override
            public void cancelProgress() {

            }
        });
    }

    /**
     * 验证码点击后等待时间
     * @param view
     */
    public void countDown(TextView view) {
        // Runs for 60 s with 1 s ticks; the text is whole seconds left from integer division, e.g.
        // 59,400 ms shows "59s". The button stays disabled while ticking and is re-enabled with
        // its label in onFinish.
        new CountDownTimer(60*1000,1000){

            @Override
            public void onTick(long millisUntilFinished) {
                view.setText(millisUntilFinished/1000+"s");
                view.setEnabled(false);
            }

            @Override
            public void onFinish() {
                view.setText("获取验证码");
                view.setEnabled(true);

            }
        }.start();
    }

    /**
     * 手机登录*/

    public void phoneLogin(View view) {
        // The phone and code holders are read directly, so they must already exist through their
        // getters or setters. Checks run in order (phone, code, agreement), and only the first
        // failure is toasted.
        if (TextUtils.isEmpty(phone.getValue())) {
            Toast.makeText(view.getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code.getValue())) {
            Toast.makeText(view.getContext(), "请输入正确的验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isAgree) {
            Toast.makeText(view.getContext(), "请先阅读并同意注册协议与隐私协议", Toast.LENGTH_SHORT).show();
            return;
        }
        //是否是微信首次登录跳转
        if (isWechatFirst) {
            //这里是绑定手机号
            model.savePhone(phone.getValue(), code.getValue(), new ResponseCallBack<Result>() {
                @Override
                public void onSuccess(Result s) {
                    if (s.status) {
                        //数据库操作
                        UserInfo userInfo = new UserInfo();
                        userInfo.token = s.token;
                        userInfo.is_superior = s.is_superior;
                        // Type 1 marks a phone login and type 2 marks a WeChat login in the stored
                        // UserInfo.
                        userInfo.type = 1;
                        Logger.e("token=" + s.data);
                        // The token goes into NetWorkManager before the database write, which runs
                        // in the background, so requests made right after login already carry it.
                        NetWorkManager.getInstance().token = s.token;
                        saveDataToDatabase(userInfo, view.getContext());
                        //判断是否有上级，有上级就是登录跳转，没有上级就弹窗绑定上级
                        loginSuccess(s.is_superior, view.getContext());
                    } else {
                        Toast.makeText(view.getContext(), s.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(String error) {
                    Toast.makeText(view.getContext(), error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void startProgress() {

                }

                @Override
                public void cancelProgress() {

                }
            });
        } else {
            model.checkCode(phone.getValue(), code.getValue(), new ResponseCallBack<Result<UserInfo>>() {
                @Override
                public void onSuccess(Result<UserInfo> s) {
                    if (s.status) {
                        //数据库操作
                        Logger.e("token received");
                        // Here the token comes from the returned UserInfo, not from the top level
                        // of Result as in the savePhone branch.
                        NetWorkManager.getInstance().token = s.data.token;
                        s.data.type = 1;
                        saveDataToDatabase(s.data, view.getContext());
                        //判断是否有上级，有上级就是登录跳转，没有上级就弹窗绑定上级
                        loginSuccess(s.data.is_superior, view.getContext());
                    } else {
                        Toast.makeText(view.getContext(), s.msg, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFail(String error) {
                    Toast.makeText(view.getContext(), error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void startProgress() {

                }

                @Override
                public void cancelProgress() {

                }
            });
        }
    }

    /**
     * 显示绑定上级页
     *
     * @param context
     */
    private void showBindingSuperior(Context context) {
        // The BindingWindow is reused while its Activity is the same; a recreated Activity gets a
        // new one, so the window never holds a destroyed Activity.
        if (window == null || window.getContentView().getContext() != context) {
            // The window gets this ViewModel, which is how its buttons reach
            // onClickBindingSuperior, closeWindow and getSuperiorInterNet.
            window = new BindingWindow(context, this);
        }
        window.show();
    }

    /**
     * 点击绑定上级
     * @param view
     */
    public void onClickBindingSuperior(View view) {
        // An empty invite code needs confirmation first; confirming binds with "" and lets the
        // user continue without a superior.
        if (TextUtils.isEmpty(getSuperior().getValue())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle("提示");
            builder.setMessage("是否无授权码直接登录");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    bindingSuperior(view.getContext(),getSuperior().getValue());
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
            return;
        }
        bindingSuperior(view.getContext(),getSuperior().getValue());
    }

    public void bindingSuperior(Context context,String superior) {
        // The loading dialog is dismissed in both onSuccess and onFail, so it closes whatever the
        // outcome.
        LoadingDialog.showLoading(context, false);
        model.saveSuperior(superior, new ResponseCallBack<Result>() {
            @Override
            public void onSuccess(Result s) {
                LoadingDialog.dismissLoading();
                if (s.statusCode == 200) {
                    if (window!=null) {
                        // bound is set before dismissing, so any code the window runs on dismiss
                        // already sees the binding as done.
                        window.bound = true;
                    }
                    if (window!=null && window.isShowing()) {
                        window.dismiss();
                    }
                    // Passing 1 sends loginSuccess down its non-2 branch, so a successful binding
                    // always opens MainActivity.
                    loginSuccess(1, context);
                }else {
                    Toast.makeText(context, s.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissLoading();
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void startProgress() {

            }

            @Override
            public void cancelProgress() {

            }
        });
    }

    /**
     * 微信登录
     */
    public void wechatLogin(View view) {
        if (!isAgree) {
            Toast.makeText(view.getContext(), "请先阅读并同意注册协议与隐私协议", Toast.LENGTH_SHORT).show();
            return;
        }
        // The code that comes back from WeChat must reach wxRealLogin to finish the login.
        Utils.getWXOpenID();
    }

    /**
     * 获取上级信息
     */
    public void getSuperiorInterNet() {
        // The superiorInfo result and the window are updated from the callback: data with no
        // message on success, null with the server message on a non-200 status, and null with no
        // message on a network failure.
        model.getSuperior(superior.getValue(), new ResponseCallBack<Result<SuperiorInfo>>() {
            @Override
            public void onSuccess(Result<SuperiorInfo> s) {
                if (s.statusCode == 200) {
                    superiorInfo = s.data;
                    if (window != null) {
                        window.setSuperiorInfo(s.data,null);
                    }
                    Logger.e("上级信息查询成功");
                } else {
                    superiorInfo = null;
                    Logger.e("上级信息查询失败");
                    if (window != null) {
                        window.setSuperiorInfo(null, s.msg);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                superiorInfo = null;
                if (window != null) {
                    window.setSuperiorInfo(null, null);
                }
            }

            @Override
            public void startProgress() {

            }

            @Override
            public void cancelProgress() {

            }
        });
    }

    public void closeWindow(View view) {
        Logger.e("close window");
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    /**
     * 微信登录
     * @param code
     * @param context
     */
    public void wxRealLogin(String code, Context context) {

        // Runs as two chained requests: the auth code yields a WXUserInfo, which is passed on to
        // get the app login token.
        model.getAccessToken(code, new ResponseCallBack<WXUserInfo>() {
            @Override
            public void onSuccess(WXUserInfo s) {
                // With a null openid the flow stops with no message and no login.
                if (s.openid != null) {
                    model.getWXLoginToken(s, new ResponseCallBack<Result>() {
                        @Override
                        public void onSuccess(Result s) {
                            if (s.statusCode == 200) {
                                // A new WeChat user gets no token stored here; they are told to
                                // log in by phone, and isWechatFirst routes that login to
                                // savePhone.
                                if (s.newUser == 1) {
                                    isWechatFirst = true;
                                    showDia(context);
                                } else {
                                    NetWorkManager.getInstance().token = s.token;
                                    //数据库操作
                                    UserInfo userInfo = new UserInfo();
                                    userInfo.token = s.token;
                                    userInfo.type = 2;
                                    // The application context is used for the database and the
                                    // toasts in this chain, so they do not depend on the screen
                                    // context; navigation still needs the passed Activity context.
                                    saveDataToDatabase(userInfo, MyApplication.getContext());
                                    loginSuccess(s.is_superior, context);
                                }
                            } else {
                                Toast.makeText(MyApplication.getContext(), s.msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            Toast.makeText(MyApplication.getContext(), error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void startProgress() {

                        }

                        @Override
                        public void cancelProgress() {

                        }
                    });
                }
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(MyApplication.getContext(), error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void startProgress() {

            }

            @Override
            public void cancelProgress() {

            }
        });
    }

    private void showDia(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("首次使用微信登录需要绑定手机号码，请在此页面用手机号登录");
        // The listener is empty; the dialog closes by the default AlertDialog button behaviour.
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * 插入数据库
     * @param info
     * @param context
     */
    public void saveDataToDatabase(UserInfo info, Context context) {
        UserInfoDao userInfoDao = DataBaseManager.getInstance().getUserInfoDao(context);
        Observable<Integer> observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                Logger.e("插入数据");
                // deleteUser runs before insertUser on the io thread, so the new login replaces
                // the stored user instead of adding beside it.
                userInfoDao.deleteUser();
                userInfoDao.insertUser(info);
                emitter.onNext(1);
            }
        });
        DisposableObserver<Integer> subscriber = new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                Logger.e("插入数据1");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("插入数据2" + e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.e("插入数据3");
            }
        };
        // The caller does not wait for this write: loginSuccess runs right after, and a failure is
        // only logged in onError.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 登录跳转
     * @param is_superior
     */
    public void loginSuccess(int is_superior, Context context) {
        // 2 means no superior is bound yet; e.g. a phone login returning is_superior 2 opens the
        // binding window instead of the main screen.
        if (is_superior == 2) {
            //显示绑定上级
            showBindingSuperior(context);
        } else {
            // The context is cast to Activity so the login screen finishes and back does not
            // return to it.
            context.startActivity(new Intent(context, MainActivity.class));
            ((Activity) context).finish();
        }
    }

    /**
     * 注册协议
     */
    public void regist(View view) {
        Utils.startWeb(view.getContext(), "注册协议", "https://agreement.example/app/index/regist_agreement");
    }

    /**
     * 隐私协议
     */
    public void privacy(View view) {
        Utils.startWeb(view.getContext(), "隐私协议", "https://agreement.example/app/index/privacy_agreement");
    }

    /**
     * 同意协议，不同意无法跳转
     *
     * @param view
     */
    public void agreement(View view) {
        // The view must be the agreement CheckBox; isAgree follows its checked state on each tap
        // and gates phoneLogin and wechatLogin.
        isAgree = ((CheckBox) view).isChecked();
    }

    public void cancelAllRequest() {
    }

}
