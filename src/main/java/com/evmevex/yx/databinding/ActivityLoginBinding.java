/*
 * Declares the typed handle to the login layout: eight views held as final fields and the
 * LoginViewModel held in mLoginVM. A concrete subclass assigns the view fields once in its
 * constructor and implements setLoginVM so that it stores the model and schedules a rebind. The
 * static inflate and bind overloads find the subclass through the activity_login layout id, using
 * DataBindingUtil's default component where none is given.
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.viewmodel.LoginViewModel;

/**
 * Base binding for activity_login: the phone and code inputs, the login buttons and the agreement
 * box, with the login view model as variable "loginVM".
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * The view fields are final and set only by the constructor, so they point at the same views
     * for the whole life of the binding.
     */
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvRegist;
    @NonNull
    public final TextView tvWechatLogin;
    /**
     * Null until setLoginVM is called. While it is null, the login impl shows no text from the
     * model and sets no click listeners.
     */
    @Bindable
    protected LoginViewModel mLoginVM;

    /**
     * The login impl passes 2 as _localFieldCount, one slot each for the phone and code LiveData.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnLogin, CheckBox cbAgree, EditText etCode, EditText etPhone, TextView tvGetCode,
        TextView tvPrivacy, TextView tvRegist, TextView tvWechatLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.cbAgree = cbAgree;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tvGetCode = tvGetCode;
        this.tvPrivacy = tvPrivacy;
        this.tvRegist = tvRegist;
        this.tvWechatLogin = tvWechatLogin;
    }

    /**
     * An implementation must both store the model and mark the bindings dirty; only assigning
     * mLoginVM would leave the views stale until some other rebind.
     */
    public abstract void setLoginVM(@Nullable LoginViewModel loginVM);

    @Nullable
    public LoginViewModel getLoginVM() {
        return mLoginVM;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate, using the default component, which is null unless the
        // app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_login.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
