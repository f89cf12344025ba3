package com.evmevex.yx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmevex.yx.R;

/**
 * Binding for main_fragment: the scan icon's click goes to vm.showSweep; the help icon and the
 * list are only exposed through their ids.
 */
public class MainFragmentBindingImpl extends MainFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the tagged scan icon; iv_help and rv_home have no expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_help, 2);
        sViewsWithIds.put(R.id.rv_home, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mVmShowSweepAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public MainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, ivSweep 1, ivHelp 2, rvHome 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is field order, while slots follow the layout. So ivHelp is slot 2 and
        // ivSweep is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Slot 1 was found by its binding tag. Clearing the tag frees it for other use.
        this.ivSweep.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 tracks vm.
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
        // Variable id 13 is vm; other ids return false.
        if (13 == variableId) {
            // A non-null value that is not a MainViewModel throws ClassCastException.
            setVm((com.evmevex.yx.activity.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evmevex.yx.activity.ui.main.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 lies inside the 0x3 mask, so the next pass rebuilds the scan listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that vm, id 13, changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setVm during the pass sets fresh bits
            // and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once, so the whole pass works on a single value.
        com.evmevex.yx.activity.ui.main.MainViewModel vm = mVm;
        android.view.View.OnClickListener vmShowSweepAndroidViewViewOnClickListener = null;

        // 0x3 is vm or invalidate-all. Either one rebuilds and reapplies the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null vm leaves the listener null, which clears the scan icon's click.
                if (vm != null) {
                    // read vm::showSweep
                    vmShowSweepAndroidViewViewOnClickListener = (((mVmShowSweepAndroidViewViewOnClickListener == null) ? (mVmShowSweepAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShowSweepAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.ivSweep.setOnClickListener(vmShowSweepAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of the click. It is replaced on each pass that has a non-null vm.
         */
        private com.evmevex.yx.activity.ui.main.MainViewModel value;
        public OnClickListenerImpl setValue(com.evmevex.yx.activity.ui.main.MainViewModel value) {
            this.value = value;
            // Returning null for a null vm makes the caller pass null to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this binding, value is set only from a non-null vm.
            this.value.showSweep(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
