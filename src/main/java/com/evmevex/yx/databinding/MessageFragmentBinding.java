/*
 * Gives typed access to the message_fragment layout. It holds final references to its image views,
 * type row, message list and text views, plus a bindable MessageViewModel. The static inflate and
 * bind factories name the layout and hand the work to ViewDataBinding, which returns the concrete
 * subclass. That subclass fills the view fields through the protected constructor and implements
 * setVm to schedule a rebind. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmevex.yx.R;
import com.evmevex.yx.activity.ui.main.MessageViewModel;

public abstract class MessageFragmentBinding extends ViewDataBinding {
  public final ImageView ivClear;

  public final ImageView ivNothingMessage;

  public final ImageView ivOrdersMessage;

  public final ImageView ivWalletMessage;

  public final ImageView ivWarmPrompt;

  public final LinearLayout llType;

  public final RecyclerView rvMessage;

  public final TextView title;

  public final TextView tvHint1;

  public final TextView tvHint2;

  public final TextView tvHint3;

  public final TextView tvNotingMessage;

  public final TextView tvUnread;

  /**
   * Backing field for getVm. It is null until setVm is called, and only the subclass's setVm
   * writes it.
   */
  @Bindable
  protected MessageViewModel mVm;

  /**
   * The subclass supplies each view by casting its slot in the mapped bindings array, and sets
   * _localFieldCount to the number of observables it tracks (1 for the num LiveData).
   */
  protected MessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClear, ImageView ivNothingMessage, ImageView ivOrdersMessage,
      ImageView ivWalletMessage, ImageView ivWarmPrompt, LinearLayout llType,
      RecyclerView rvMessage, TextView title, TextView tvHint1, TextView tvHint2, TextView tvHint3,
      TextView tvNotingMessage, TextView tvUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClear = ivClear;
    this.ivNothingMessage = ivNothingMessage;
    this.ivOrdersMessage = ivOrdersMessage;
    this.ivWalletMessage = ivWalletMessage;
    this.ivWarmPrompt = ivWarmPrompt;
    this.llType = llType;
    this.rvMessage = rvMessage;
    this.title = title;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvNotingMessage = tvNotingMessage;
    this.tvUnread = tvUnread;
  }

  public abstract void setVm(MessageViewModel vm);

  public MessageViewModel getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout parameters.
   */
  public static MessageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MessageFragmentBinding>inflateInternal(inflater, R.layout.message_fragment, root, attachToRoot, component);
  }

  public static MessageFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the view is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<MessageFragmentBinding>inflateInternal(inflater, R.layout.message_fragment, null, false, component);
  }

  /**
   * Wraps a message_fragment view that is already inflated instead of inflating a new one.
   */
  public static MessageFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageFragmentBinding bind(View view, Object component) {
    return (MessageFragmentBinding)bind(component, view, R.layout.message_fragment);
  }
}
