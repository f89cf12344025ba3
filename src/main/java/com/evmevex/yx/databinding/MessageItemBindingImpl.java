/*
 * Copies one message entry's title, createdAt and content into the three TextViews of the
 * message_item row. Two dirty bits track pending work: 0x1 when the message is replaced and 0x2
 * for a full invalidation. setMessage and invalidateAll set them under the object lock and request
 * a rebind. executeBindings then takes and clears the bits and rewrites all three texts whenever
 * either bit is set. No field is observed, so changes made to an entry's fields in place appear
 * only after setMessage or invalidateAll runs again.
 */
package com.evmevex.yx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MessageItemBindingImpl extends MessageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: there are no includes and no id-only views, so every view is found
        // through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public MessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout in slot 0 and three TextViews in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 shows the title, slot 2 the createdAt value and slot 3 the content, as
        // executeBindings assigns them.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first pass so the row's text is set before it is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies within the 0x3 mask, so a full invalidation rewrites all three
                // texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the id setMessage sends to notifyPropertyChanged. Other ids return false.
        if (9 == variableId) {
            setMessage((com.evmevex.yx.bean.YYMessage.NewsListDTO.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.evmevex.yx.bean.YYMessage.NewsListDTO.DataDTO Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x1 also lies within the 0x3 mask. A new entry, even the same object set again,
            // rewrites every text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can make the row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock means a setMessage that arrives during binding
            // schedules its own pass.
            mDirtyFlags = 0;
        }
        com.evmevex.yx.bean.YYMessage.NewsListDTO.DataDTO message = mMessage;
        java.lang.String messageTitle = null;
        java.lang.String messageContent = null;
        java.lang.String messageCreatedAt = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message all three strings stay null, and the text views are given
                // null text.
                if (message != null) {
                    // read message.title
                    messageTitle = message.title;
                    // read message.content
                    messageContent = message.content;
                    // read message.createdAt
                    messageCreatedAt = message.createdAt;
                }
        }
        // All three views are written together. There is no per-field bit, so one changed field
        // still rewrites every text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, messageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, messageContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
/* flag mapping
    flag 0 (0x1L): message
    flag 1 (0x2L): null
    flag mapping end*/
