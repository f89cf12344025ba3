/*
 * Exposes the home tab's scan icon, help icon and list, and carries the vm variable. A caller
 * inflates or binds main_fragment through the static methods, then calls setVm.
 * MainFragmentBindingImpl stores the model, marks flag 0x1 dirty and requests a rebind. Its
 * executeBindings then attaches a click listener that calls vm.showSweep to ivSweep. Until setVm
 * runs, the scan icon has no listener.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evmevex.yx.R;
import com.evmevex.yx.activity.ui.main.MainViewModel;

/**
 * Base binding for main_fragment, the home tab: the scan and help icons of its title bar and the
 * home list.
 */
public abstract class MainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivSweep;

  @NonNull
  public final RecyclerView rvHome;

  /**
   * The home view model bound as "vm"; its showSweep handles the scan icon.
   */
  @Bindable
  protected MainViewModel mVm;

  /**
   * Parameters are in field-name order: MainFragmentBindingImpl passes slot 2 as ivHelp, slot 1 as
   * ivSweep and slot 3 as rvHome.
   */
  protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHelp, ImageView ivSweep, RecyclerView rvHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHelp = ivHelp;
    this.ivSweep = ivSweep;
    this.rvHome = rvHome;
  }

  /**
   * setVariable with id 13 also routes here; passing null clears the scan icon's click on the next
   * rebind.
   */
  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    // Returns the last model given to setVm, or null before any call.
    return mVm;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, null, false, component);
  }

  public static MainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a main_fragment layout, or the cast fails.
    return (MainFragmentBinding)bind(component, view, R.layout.main_fragment);
  }
}
