/*
 * Declares the typed view fields and static factories for the settings layout, and leaves the
 * view-model wiring to a subclass. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with the activity_setting layout id, and each bind overload ends in ViewDataBinding.bind with
 * that id, using the default component when none is passed. The subclass binds no expressions, so
 * the public btnExitAccount, rvSetting and title fields are how activity code reaches those views.
 * mVm is written by setVm and only read back by getVm.
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmevex.yx.R;
import com.evmevex.yx.viewmodel.SettingViewModel;

/**
 * Base binding for activity_setting: the included title bar, the settings list and the log-out
 * button, with the settings view model as variable "vm".
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnExitAccount;
    @NonNull
    public final RecyclerView rvSetting;
    /**
     * The included title_layout; it has no binding of its own, so it is a plain View.
     */
    @NonNull
    public final View title;
    /**
     * Set by the subclass's setVm; no binding expression reads it, so changing it redraws nothing.
     */
    @Bindable
    protected SettingViewModel mVm;

    /**
     * Called from a subclass with the button, list and title already found in the inflated tree;
     * _localFieldCount is how many observable fields it tracks.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnExitAccount, RecyclerView rvSetting, View title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExitAccount = btnExitAccount;
        this.rvSetting = rvSetting;
        this.title = title;
    }

    public abstract void setVm(@Nullable SettingViewModel vm);

    @Nullable
    public SettingViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and false leave the root view detached, so the caller must attach it, for
        // example through setContentView.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        // Binds an already inflated activity_setting view by way of the two-argument overload and
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_setting.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
