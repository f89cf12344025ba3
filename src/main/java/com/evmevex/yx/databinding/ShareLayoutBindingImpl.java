/*
 * Wires the share sheet's two share entries to a MineViewModel: the store-share entry calls
 * storeShare and the user-share entry calls userShare. setVm stores the model, sets dirty bit 0x1,
 * notifies listeners and requests a rebind. executeBindings then takes and clears the bits under
 * the object lock and, for any bit in mask 0x3, points two cached listener objects at the current
 * model and installs them. A null model leaves both entries with null listeners. The eight
 * id-located views are only handed to the base class.
 */
package com.evmevex.yx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.activity.ui.main.MineViewModel;

/**
 * Share sheet binding: one variable (vm) and no observed fields; the store-share and user-share
 * entries call the view model.
 */
public class ShareLayoutBindingImpl extends ShareLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 10 are id-only views; slots 1 and 2 are the two share entries, bound by tag.
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.rl_share_store, 4);
        sViewsWithIds.put(R.id.cl_message, 5);
        sViewsWithIds.put(R.id.iv_profile, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.iv_qr_code, 8);
        sViewsWithIds.put(R.id.tv_share, 9);
        sViewsWithIds.put(R.id.iv_close, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mVmStoreShareAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmUserShareAndroidViewViewOnClickListener;

    public ShareLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, covering indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ShareLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base in its parameter order, not id order: 3 btnCancel, 5 clMessage, 10
        // ivClose, 6 ivProfile, 8 ivQrCode, 4 rlShareStore, 7 tvName, 9 tvShare. A slot number
        // changed in the static map must be changed here too.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The lookup tags on the root and the two entries are cleared once their references are
        // held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first pass, which installs listeners for whatever model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag, inside the 0x3 mask, so both listeners are applied.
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
        // 13 is the variable id for vm.
        if (13 == variableId) {
            // Anything other than a MineViewModel passed under id 13 throws ClassCastException.
            setVm((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's listeners that variable 13 changed; the rebind runs later, not
        // here.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together means a setVm during the pass leaves its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmStoreShareAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmUserShareAndroidViewViewOnClickListener = null;
        MineViewModel vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each listener object is built once and reused, with setValue retargeting it at
                // this model; when vm is null the block is skipped and both locals stay null.
                if (vm != null) {
                    // read vm::storeShare
                    vmStoreShareAndroidViewViewOnClickListener = (((mVmStoreShareAndroidViewViewOnClickListener == null) ? (mVmStoreShareAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmStoreShareAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::userShare
                    vmUserShareAndroidViewViewOnClickListener = (((mVmUserShareAndroidViewViewOnClickListener == null) ? (mVmUserShareAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmUserShareAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes any click handler set earlier.
            this.mboundView1.setOnClickListener(vmStoreShareAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmUserShareAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks go to; replaced by setValue on each rebind.
         */
        private MineViewModel value;
        /**
         * Returning null for a null model lets the caller install no listener; otherwise it
         * returns this so the call can be chained.
         */
        public OnClickListenerImpl setValue(MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to storeShare.
            value.storeShare(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MineViewModel value;
        public OnClickListenerImpl1 setValue(MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.userShare(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
