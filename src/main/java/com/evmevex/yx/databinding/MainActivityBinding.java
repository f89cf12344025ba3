/*
 * Gives main_activity's screen typed access to its bottom navigation bar. The inflate overloads
 * all reach ViewDataBinding.inflateInternal with R.layout.main_activity; the ones without a
 * component argument first fetch DataBindingUtil.getDefaultComponent(). bind wraps a view already
 * inflated from that layout. MainActivityBindingImpl locates bnv_view by id and passes it here
 * once, in the constructor.
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base binding for main_activity: the bottom navigation bar under the navigation host. The layout
 * has no variables.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bnvView;

  /**
   * MainActivityBindingImpl passes 0 for _localFieldCount, as the layout observes no fields, and
   * slot 1 of its array as bnvView.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bnvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnvView = bnvView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a main_activity layout, or the cast fails.
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
