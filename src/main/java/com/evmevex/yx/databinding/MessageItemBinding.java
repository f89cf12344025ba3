/*
 * Gives typed access to the message_item layout, a single list row. It exposes no view fields,
 * only a bindable message entry of type YYMessage.NewsListDTO.DataDTO. The inflate and bind
 * factories name the layout and hand off to ViewDataBinding, which returns MessageItemBindingImpl.
 * That subclass implements setMessage and writes the entry's text into the row.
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
import com.evmevex.yx.bean.YYMessage;

public abstract class MessageItemBinding extends ViewDataBinding {
  /**
   * Null until setMessage is called. getMessage returns it unchanged, so callers must allow for
   * null.
   */
  @Bindable
  protected YYMessage.NewsListDTO.DataDTO mMessage;

  /**
   * The subclass passes 0 here because the row observes nothing.
   */
  protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessage(@Nullable YYMessage.NewsListDTO.DataDTO message);

  @Nullable
  public YYMessage.NewsListDTO.DataDTO getMessage() {
    return mMessage;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding for message_item. When attachToRoot is true, the row is also
    // added to root.
    return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.message_item, root, attachToRoot, component);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.message_item, null, false, component);
  }

  /**
   * Wraps a row that is already inflated, using the default component.
   */
  public static MessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageItemBinding)bind(component, view, R.layout.message_item);
  }
}
