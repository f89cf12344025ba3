/*
 * Gives a settings row typed access to its separator view and a bindable setting. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with R.layout.setting_item; the ones
 * without a component argument first fetch DataBindingUtil.getDefaultComponent(). bind wraps a
 * view already inflated from that layout. A concrete subclass implements setSetting and keeps
 * mSetting, which getSetting reads back.
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.bean.SettingItem;

/**
 * Base binding for setting_item: one settings row showing the item's name and content, and the
 * separator the adapter shows after every third row.
 */
public abstract class SettingItemBinding extends ViewDataBinding {
    @NonNull
    public final View viewCutLine;
    @Bindable
    protected SettingItem mSetting;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; viewCutLine is set
     * once here.
     */
    protected SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View viewCutLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewCutLine = viewCutLine;
    }

    public abstract void setSetting(@Nullable SettingItem setting);

    @Nullable
    public SettingItem getSetting() {
        return mSetting;
    }

    @NonNull
    public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingItemBinding>inflateInternal(inflater, R.layout.setting_item, root, attachToRoot, component);
    }

    @NonNull
    public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and attachToRoot false, the row comes back unattached and without its
        // root layout_ attributes applied.
        return ViewDataBinding.<SettingItemBinding>inflateInternal(inflater, R.layout.setting_item, null, false, component);
    }

    public static SettingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from setting_item.
        return (SettingItemBinding)bind(component, view, R.layout.setting_item);
    }
}
