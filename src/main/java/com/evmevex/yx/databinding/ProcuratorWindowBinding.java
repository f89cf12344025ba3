/*
 * Declares the view fields of the procurator_window layout and two bindable variables, a
 * SuperiorInfo and a LoginViewModel, plus static factories that inflate or bind that layout. The
 * constructor fixes the ten views. The variables live in mSuperior and mViewModel; their getters
 * return them, and they are assigned through abstract setters that a concrete subclass implements.
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.bean.SuperiorInfo;
import com.evmevex.yx.viewmodel.LoginViewModel;

public abstract class ProcuratorWindowBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirmLogin;
    @NonNull
    public final EditText etAuth;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivWarning;
    @NonNull
    public final LinearLayout llImmediateLogin;
    @NonNull
    public final LinearLayout llSeller;
    @NonNull
    public final TextView tvInvalid;
    @NonNull
    public final TextView tvSuperiorLevel;
    @NonNull
    public final TextView tvSuperiorName;
    @NonNull
    public final ConstraintLayout window;
    @Bindable
    protected SuperiorInfo mSuperior;
    @Bindable
    protected LoginViewModel mViewModel;
    /**
     * Stores the ten views in their declared order; _localFieldCount tells ViewDataBinding how
     * many observable fields the subclass will track.
     */
    protected ProcuratorWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnConfirmLogin, EditText etAuth, ImageView ivClose, ImageView ivWarning,
        LinearLayout llImmediateLogin, LinearLayout llSeller, TextView tvInvalid,
        TextView tvSuperiorLevel, TextView tvSuperiorName, ConstraintLayout window) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirmLogin = btnConfirmLogin;
        this.etAuth = etAuth;
        this.ivClose = ivClose;
        this.ivWarning = ivWarning;
        this.llImmediateLogin = llImmediateLogin;
        this.llSeller = llSeller;
        this.tvInvalid = tvInvalid;
        this.tvSuperiorLevel = tvSuperiorLevel;
        this.tvSuperiorName = tvSuperiorName;
        this.window = window;
    }
    /**
     * Abstract: the layout-specific subclass decides how a new model reaches the views.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Abstract as well; the getter below only returns whatever that implementation stored in
     * mSuperior.
     */
    public abstract void setSuperior(@Nullable SuperiorInfo superior);
    @Nullable
    public SuperiorInfo getSuperior() {
        return mSuperior;
    }
    @NonNull
    public static ProcuratorWindowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProcuratorWindowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflate overloads end either here or in the parentless variant further down, each
        // naming R.layout.procurator_window.
        return ViewDataBinding.<ProcuratorWindowBinding>inflateInternal(inflater, R.layout.procurator_window, root, attachToRoot, component);
    }
    @NonNull
    public static ProcuratorWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProcuratorWindowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses no parent and does not attach, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<ProcuratorWindowBinding>inflateInternal(inflater, R.layout.procurator_window, null, false, component);
    }
    public static ProcuratorWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProcuratorWindowBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding obtained for an already-inflated procurator_window view to this type.
        return (ProcuratorWindowBinding)bind(component, view, R.layout.procurator_window);
    }
}
