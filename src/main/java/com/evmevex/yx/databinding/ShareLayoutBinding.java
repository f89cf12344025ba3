/*
 * Exposes share_layout's eight id-located views as final fields and holds a bindable MineViewModel
 * whose setter the concrete class supplies. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind for R.layout.share_layout and returns the result as
 * this type. Overloads without a component pass DataBindingUtil's default component. Callers
 * inflate or bind first, then call setVm so the model reaches the views.
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * Base binding for share_layout, the share sheet of the mine tab: the views ShareWindow reaches
 * directly (cancel, the store share card and its save and close buttons) and the mine view model.
 */
public abstract class ShareLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final ConstraintLayout clMessage;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final RelativeLayout rlShareStore;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvShare;
    /**
     * Null until setVm runs; getVm returns it as is.
     */
    @Bindable
    protected MineViewModel mVm;
    protected ShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnCancel, ConstraintLayout clMessage, ImageView ivClose, ImageView ivProfile,
        ImageView ivQrCode, RelativeLayout rlShareStore, TextView tvName, TextView tvShare) {
        // _localFieldCount is how many observable fields the base tracks; the share-sheet
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.clMessage = clMessage;
        this.ivClose = ivClose;
        this.ivProfile = ivProfile;
        this.ivQrCode = ivQrCode;
        this.rlShareStore = rlShareStore;
        this.tvName = tvName;
        this.tvShare = tvShare;
    }
    /**
     * Abstract so the implementation can set its own dirty bit and request a rebind along with
     * storing mVm.
     */
    public abstract void setVm(@Nullable MineViewModel vm);
    @Nullable
    public MineViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShareLayoutBinding>inflateInternal(inflater, R.layout.share_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ShareLayoutBinding>inflateInternal(inflater, R.layout.share_layout, null, false, component);
    }
    public static ShareLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from share_layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShareLayoutBinding)bind(component, view, R.layout.share_layout);
    }
}
