/*
 * Connects a layout with a LinearLayout root and two clickable text views to a
 * PersonalDetailsViewModel: the first text view calls selectImage and the second calls openCamera.
 * setVm or setVariable stores the model, sets a dirty bit and asks for a rebind. executeBindings
 * later takes and clears the bits under the lock and attaches listeners that forward clicks to the
 * current model. The two listener objects are cached and re-pointed on each pass, and a null model
 * leaves both views without a listener.
 */
package com.evmevex.yx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.viewmodel.PersonalDetailsViewModel;

public class ChangeProfileBindingImpl extends ChangeProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_cancel is found by id, into slot 3 of the bindings array; slots 0 to 2 are the
        // root and the two text views, found from their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mVmSelectImageAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmOpenCameraAndroidViewViewOnClickListener;

    public ChangeProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot for each view index from 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChangeProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed in this layout, which is why onFieldChange never reports a
        // change; slot 3 becomes the base class's cancel view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that located each bound view are cleared once the view is mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the listeners even before setVm is
        // called; with no model yet they are null.
        invalidateAll();
    }

    @Override
    @SuppressWarnings("generated")
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("generated")
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It replaces the current bits rather than adding
                // to them, which is enough because every binding here tests the mask 0x3.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id this layout uses for vm. Any other id is left alone and reported as false,
        // so the caller can tell the variable is not part of this layout.
        if (13 == variableId) {
            setVm((PersonalDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable PersonalDetailsViewModel Vm) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under the same id 13 that setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("generated")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared together under the lock, so a setVm that races with this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmSelectImageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOpenCameraAndroidViewViewOnClickListener = null;
        PersonalDetailsViewModel vm = mVm;

        // Example: setVm alone leaves 0x1 and invalidateAll leaves 0x2; both 0x1 & 0x3 and 0x2 &
        // 0x3 are nonzero, so either one leads here.
        if ((dirtyFlags & 0x3L) != 0) {
                // Each listener object is made once and reused; setValue points it at the current
                // model and returns it.
                if (vm != null) {
                    // read vm::selectImage
                    vmSelectImageAndroidViewViewOnClickListener = (((mVmSelectImageAndroidViewViewOnClickListener == null) ? (mVmSelectImageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmSelectImageAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::openCamera
                    vmOpenCameraAndroidViewViewOnClickListener = (((mVmOpenCameraAndroidViewViewOnClickListener == null) ? (mVmOpenCameraAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOpenCameraAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any earlier listener, so clearing vm also stops these clicks.
            this.mboundView1.setOnClickListener(vmSelectImageAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmOpenCameraAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PersonalDetailsViewModel value;
        public OnClickListenerImpl setValue(PersonalDetailsViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view is given no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model set by the last setValue call.
            value.selectImage(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PersonalDetailsViewModel value;
        public OnClickListenerImpl1 setValue(PersonalDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model set by the last setValue call.
            value.openCamera(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
