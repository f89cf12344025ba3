/*
 * Exposes share_store_window_layout's four views as final fields and holds a bindable
 * MineViewModel, leaving setVm to the concrete class. The static inflate and bind overloads all go
 * through ViewDataBinding's inflateInternal or bind with R.layout.share_store_window_layout and
 * return the result as this type. Those without a component pass DataBindingUtil's default
 * component.
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.activity.ui.main.MineViewModel;

/**
 * Base binding for share_store_window_layout, the store share card shown by ShareStoreWindow:
 * avatar, "<name>为您推荐", QR code, bound to the mine view model.
 */
public abstract class ShareStoreWindowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clMessage;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final TextView tvName;
    /**
     * Null until setVm stores a model; getVm returns it unchanged.
     */
    @Bindable
    protected MineViewModel mVm;
    protected ShareStoreWindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clMessage, ImageView ivProfile, ImageView ivQrCode, TextView tvName) {
        // The implementation passes 1 here: the one slot it uses to observe the view model's user
        // LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.clMessage = clMessage;
        this.ivProfile = ivProfile;
        this.ivQrCode = ivQrCode;
        this.tvName = tvName;
    }
    /**
     * Implemented so that storing the model also sets a dirty bit and schedules a rebind.
     */
    public abstract void setVm(@Nullable MineViewModel vm);
    @Nullable
    public MineViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ShareStoreWindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false means root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShareStoreWindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShareStoreWindowLayoutBinding>inflateInternal(inflater, R.layout.share_store_window_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ShareStoreWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShareStoreWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ShareStoreWindowLayoutBinding>inflateInternal(inflater, R.layout.share_store_window_layout, null, false, component);
    }
    public static ShareStoreWindowLayoutBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShareStoreWindowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShareStoreWindowLayoutBinding)bind(component, view, R.layout.share_store_window_layout);
    }
}
