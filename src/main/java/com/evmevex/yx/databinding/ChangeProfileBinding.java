/*
 * Gives typed access to the change_profile layout. tvCancel is the only view field, set once by
 * the constructor, and the PersonalDetailsViewModel sits in mVm, written only through the
 * subclass's setVm. All inflate and bind overloads route to ViewDataBinding helpers with
 * R.layout.change_profile. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.viewmodel.PersonalDetailsViewModel;

/**
 * Base binding for change_profile: the gallery and camera choices are bound in the subclass; only
 * the cancel text has an id and a field here.
 */
public abstract class ChangeProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    /**
     * Null until setVm runs; getVm returns it as it stands.
     */
    @Bindable
    protected PersonalDetailsViewModel mVm;

    /**
     * tvCancel arrives already found in the inflated tree; _localFieldCount sizes the base class's
     * table of observed fields.
     */
    protected ChangeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
    }

    public abstract void setVm(@Nullable PersonalDetailsViewModel vm);

    @Nullable
    public PersonalDetailsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ChangeProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given it supplies the layout parameters, and with attachToRoot true the
        // inflated view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangeProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChangeProfileBinding>inflateInternal(inflater, R.layout.change_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ChangeProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangeProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the root view comes back detached.
        return ViewDataBinding.<ChangeProfileBinding>inflateInternal(inflater, R.layout.change_profile, null, false, component);
    }

    public static ChangeProfileBinding bind(@NonNull View view) {
        // Delegates with the default component; the view must come from change_profile.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChangeProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from change_profile.
        return (ChangeProfileBinding)bind(component, view, R.layout.change_profile);
    }
}
