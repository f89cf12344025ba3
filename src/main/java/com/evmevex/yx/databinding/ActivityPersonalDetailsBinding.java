/*
 * Declares the typed view fields and static factories for the personal details layout, and leaves
 * the view-model wiring to a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the activity_personal_details layout id, and every bind
 * overload ends in ViewDataBinding.bind with that same id. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() on. The constructor receives the views once and keeps
 * them in final fields, while mVm is written by the abstract setVm and read back by getVm.
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.viewmodel.PersonalDetailsViewModel;

/**
 * Base binding for activity_personal_details: the included title bar and the avatar image, with
 * the personal details view model as variable "vm".
 */
public abstract class ActivityPersonalDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivProfile;
    /**
     * The included title_layout; it has no binding of its own, so it is a plain View.
     */
    @NonNull
    public final View title;
    /**
     * Written only by the subclass in setVm and returned as is by getVm, so it stays null until a
     * model is set.
     */
    @Bindable
    protected PersonalDetailsViewModel mVm;

    /**
     * Called from a subclass with views it has already found in the inflated tree;
     * _localFieldCount is the number of observable fields that subclass tracks, and
     * ViewDataBinding uses it to size its listener slots.
     */
    protected ActivityPersonalDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivProfile, View title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProfile = ivProfile;
        this.title = title;
    }

    public abstract void setVm(@Nullable PersonalDetailsViewModel vm);

    @Nullable
    public PersonalDetailsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both paths
        // inflate the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPersonalDetailsBinding>inflateInternal(inflater, R.layout.activity_personal_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and false inflate the layout with no parent, so no container's layout params
        // apply and the caller attaches the root view itself.
        return ViewDataBinding.<ActivityPersonalDetailsBinding>inflateInternal(inflater, R.layout.activity_personal_details, null, false, component);
    }

    public static ActivityPersonalDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonalDetailsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view inflated from activity_personal_details.
        return (ActivityPersonalDetailsBinding)bind(component, view, R.layout.activity_personal_details);
    }
}
