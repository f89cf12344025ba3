/*
 * Binds the message_fragment views to a MessageViewModel. It shows the unread count text and
 * routes four clicks to the model's orderMessage, clearMessage, tipsMessage and walletMessage.
 * Pending work is kept as bits in mDirtyFlags: 0x1 when the num LiveData changes, 0x2 when the
 * model is replaced, and 0x4 for a full invalidation. setVm, onChangeVmNum and invalidateAll set
 * these bits under the object lock and request a rebind. executeBindings later takes and clears
 * the bits and updates only the views their masks cover. Each listener object is created once and
 * then retargeted to the current model.
 */
package com.evmevex.yx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;

public class MessageFragmentBindingImpl extends MessageFragmentBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps plain view ids to slots 6 to 16 of the bindings array. Views that expressions touch
        // fill slots 0 to 5 through their layout binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.ll_type, 7);
        sViewsWithIds.put(R.id.iv_orders_message, 8);
        sViewsWithIds.put(R.id.tv_hint_1, 9);
        sViewsWithIds.put(R.id.iv_warm_prompt, 10);
        sViewsWithIds.put(R.id.tv_hint_2, 11);
        sViewsWithIds.put(R.id.iv_wallet_message, 12);
        sViewsWithIds.put(R.id.tv_hint_3, 13);
        sViewsWithIds.put(R.id.iv_nothing_message, 14);
        sViewsWithIds.put(R.id.tv_noting_message, 15);
        sViewsWithIds.put(R.id.rv_message, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The three LinearLayouts in slots 3 to 5 carry the order, tips and wallet click listeners.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    private OnClickListenerImpl mVmOrderMessageAndroidViewViewOnClickListener;
    /**
     * Listener fields stay null until the first bind with a model. After that, setValue only
     * changes which model each one calls.
     */
    private OnClickListenerImpl1 mVmClearMessageAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmTipsMessageAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmWalletMessageAndroidViewViewOnClickListener;

    public MessageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 17 slots, which covers indices 0 through 16 used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MessageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0, which executeBindings registers to the model's num
        // LiveData. ivClear comes from slot 1 and tvUnread from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout-supplied binding tag now that the view has been found, leaving the tag
        // free.
        this.ivClear.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvUnread.setTag(null);
        // Stores this binding on the root view so a later bind call can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside both masks in executeBindings (0x7 and 0x6), so a full
                // invalidation refreshes both the listeners and the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the same id setVm sends to notifyPropertyChanged. Any other id returns false,
        // so the caller knows this layout has no such variable.
        if (13 == variableId) {
            setVm((com.evmevex.yx.activity.ui.main.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evmevex.yx.activity.ui.main.MessageViewModel Vm) {
        // The field is set before the dirty bit, so the rebind that follows reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls in both masks: a new model needs new listeners and also brings a
            // different num LiveData for the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the num LiveData that executeBindings registers. No other local field
        // exists.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmNum, int fieldId) {
        // A value change sets only 0x1. For example, flags 0x1 pass the 0x7 text check but not the
        // 0x6 listener check, so only tvUnread is rewritten. Returning true tells the base class
        // that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives during binding
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNumGetValueToStringResourcesGetStringRString = null;
        com.evmevex.yx.activity.ui.main.MessageViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmNum = null;
        java.lang.Integer vmNumGetValue = null;
        android.view.View.OnClickListener vmOrderMessageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmClearMessageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmTipsMessageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmWalletMessageAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read Vm.num
                    vmNum = vm.getNum();
                }
                // Points local field 0 at the current model's num LiveData (null when there is no
                // model), so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, vmNum);


                // If the model or num is null, or num holds no value, vmNumGetValue stays null.
                // The concatenation then starts with the text "null". A value of 5 gives "5"
                // followed by the unread string.
                if (vmNum != null) {
                    // read Vm.num.getValue()
                    vmNumGetValue = vmNum.getValue();
                }


                // Vm.num.getValue() followed by the "unread" text
                vmNumGetValueToStringResourcesGetStringRString = vmNumGetValue + this.tvUnread.getResources().getString(R.string.unread);
        }
        // This runs only for a model change (0x2) or a full invalidation (0x4), not for a plain
        // num update.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model all four locals stay null, so the block below removes every
                // click handler. setValue also returns null when given null.
                if (vm != null) {
                    // read (Vm)::orderMessage
                    vmOrderMessageAndroidViewViewOnClickListener = (((mVmOrderMessageAndroidViewViewOnClickListener == null) ? (mVmOrderMessageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOrderMessageAndroidViewViewOnClickListener).setValue(vm));
                    // read (Vm)::clearMessage
                    vmClearMessageAndroidViewViewOnClickListener = (((mVmClearMessageAndroidViewViewOnClickListener == null) ? (mVmClearMessageAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmClearMessageAndroidViewViewOnClickListener).setValue(vm));
                }

                if (vm != null) {
                    // read (Vm)::tipsMessage
                    vmTipsMessageAndroidViewViewOnClickListener = (((mVmTipsMessageAndroidViewViewOnClickListener == null) ? (mVmTipsMessageAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmTipsMessageAndroidViewViewOnClickListener).setValue(vm));
                    // read (Vm)::walletMessage
                    vmWalletMessageAndroidViewViewOnClickListener = (((mVmWalletMessageAndroidViewViewOnClickListener == null) ? (mVmWalletMessageAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmWalletMessageAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The listeners are set on the views only when the 0x6 bits are set, so a num-only
            // update leaves the click handlers untouched.
            this.ivClear.setOnClickListener(vmClearMessageAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(vmOrderMessageAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(vmTipsMessageAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmWalletMessageAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, including a model change, because a new model may
            // bring a different count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnread, vmNumGetValueToStringResourcesGetStringRString);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that onClick calls. executeBindings sets it through setValue before installing
         * the listener.
         */
        private com.evmevex.yx.activity.ui.main.MessageViewModel value;
        public OnClickListenerImpl setValue(com.evmevex.yx.activity.ui.main.MessageViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller install no listener rather than one
            // that would call through a null reference.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls whichever model the last setValue gave. The listener is only installed while
            // that model is non-null.
            value.orderMessage(view); 
        }
    }
    /**
     * Same pattern as above, calling clearMessage. It is attached to ivClear.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evmevex.yx.activity.ui.main.MessageViewModel value;
        public OnClickListenerImpl1 setValue(com.evmevex.yx.activity.ui.main.MessageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.clearMessage(view); 
        }
    }
    /**
     * Same pattern, calling tipsMessage. It is attached to the LinearLayout in slot 4.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evmevex.yx.activity.ui.main.MessageViewModel value;
        public OnClickListenerImpl2 setValue(com.evmevex.yx.activity.ui.main.MessageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.tipsMessage(view); 
        }
    }
    /**
     * Same pattern, calling walletMessage. It is attached to the LinearLayout in slot 5.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evmevex.yx.activity.ui.main.MessageViewModel value;
        public OnClickListenerImpl3 setValue(com.evmevex.yx.activity.ui.main.MessageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.walletMessage(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
/* flag mapping
    flag 0 (0x1L): Vm.num
    flag 1 (0x2L): Vm
    flag 2 (0x4L): null
    flag mapping end*/
