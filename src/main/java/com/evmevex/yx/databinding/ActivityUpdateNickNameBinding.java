/*
 * Declares the typed handle for the nickname screen's layout. The three view fields are set once
 * by the constructor. The view model lives in mVm, which only the subclass's setVm writes. Every
 * inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.activity_update_nick_name, so the caller gets back the concrete binding type for that
 * layout. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.viewmodel.UpdateNickNameViewModel;

/**
 * Base binding for activity_update_nick_name: the included title bar, the nickname input and the
 * save button, with the view model as variable "vm".
 */
public abstract class ActivityUpdateNickNameBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etNickName;
    /**
     * The included title_layout; it has no binding of its own, so it is a plain View.
     */
    @NonNull
    public final View title;
    /**
     * Read by getVm and by the subclass's bindings and inverse text listener; it stays null until
     * setVm runs, and null is an accepted value.
     */
    @Bindable
    protected UpdateNickNameViewModel mVm;

    /**
     * The views arrive already found in the inflated tree; the int tells the base class how many
     * observed fields this layout tracks.
     */
    protected ActivityUpdateNickNameBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnSave, EditText etNickName, View title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etNickName = etNickName;
        this.title = title;
    }

    /**
     * The subclass stores vm, marks it dirty, notifies property listeners and schedules a rebind;
     * null is accepted.
     */
    public abstract void setVm(@Nullable UpdateNickNameViewModel vm);

    @Nullable
    public UpdateNickNameViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityUpdateNickNameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given it supplies the layout parameters, and with attachToRoot true the
        // inflated root view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUpdateNickNameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUpdateNickNameBinding>inflateInternal(inflater, R.layout.activity_update_nick_name, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUpdateNickNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUpdateNickNameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the root view comes back detached and without parent
        // layout parameters.
        return ViewDataBinding.<ActivityUpdateNickNameBinding>inflateInternal(inflater, R.layout.activity_update_nick_name, null, false, component);
    }

    public static ActivityUpdateNickNameBinding bind(@NonNull View view) {
        // Delegates to the overload below with the default component; the view must come from this
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpdateNickNameBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view inflated from activity_update_nick_name.
        return (ActivityUpdateNickNameBinding)bind(component, view, R.layout.activity_update_nick_name);
    }
}
