/*
 * Keeps the nickname EditText and the save button in step with an UpdateNickNameViewModel. Setting
 * vm, or a change in the observed vm.nickName LiveData, sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes only the
 * affected values into the views. Typing flows the other way: the text watcher installed on the
 * first full pass calls etNickNameandroidTextAttrChanged, which writes the text back into
 * vm.nickName. The click listener is one cached OnClickListenerImpl that is repointed at each new
 * vm.
 */
package com.evmevex.yx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.viewmodel.UpdateNickNameViewModel;

/**
 * Binding for the nickname screen: the input is two-way bound to vm.nickName and the save button
 * calls vm.change.
 */
public class ActivityUpdateNickNameBindingImpl extends ActivityUpdateNickNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title include has an id but no expression, so it gets slot 3 after the tagged views
        // in slots 0 to 2.
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mVmChangeAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNickNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change; with no vm, or no nickName LiveData, the typed text is dropped
        // rather than stored.
        @Override
        public void onChange() {
            // Inverse of vm.nickName.getValue()
            //         is vm.nickName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNickName);
            // localize variables for thread safety
            // vm
            com.evmevex.yx.viewmodel.UpdateNickNameViewModel vm = mVm;
            // vm.nickName
            androidx.lifecycle.MutableLiveData<java.lang.String> vmNickName = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.nickName != null
            boolean vmNickNameJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmNickName = vm.getNickName();

                vmNickNameJavaLangObjectNull = (vmNickName) != (null);
                if (vmNickNameJavaLangObjectNull) {

                    // LiveData.setValue must run on the main thread, which holds for text change
                    // callbacks from the EditText.
                    vmNickName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills four slots: tagged views at 0 to 2 and the title at 3.
     */
    public ActivityUpdateNickNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateNickNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: vm.nickName.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Clearing the layout's tags on bound views frees them for app use; setRootTag then marks
        // root so bind can find this binding again.
        this.btnSave.setTag(null);
        this.etNickName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, which is also the pass
        // that installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so this one bit stands for a full rebind; every mask
                // tested in executeBindings includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, but the constructor's invalidateAll resets it to
            // 0x4, so this stays true until the first pass clears it.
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
            // A non-null value of another type makes this cast throw ClassCastException.
            setVm((com.evmevex.yx.viewmodel.UpdateNickNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.evmevex.yx.viewmodel.UpdateNickNameViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read both the click target and the nickName LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the vm.nickName registration made by updateLiveDataRegistration(0,
                // ...) in executeBindings.
                return onChangeVmNickName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNickName(androidx.lifecycle.MutableLiveData<java.lang.String> VmNickName, int fieldId) {
        // A true result lets the base class schedule a rebind, which then re-reads nickName and
        // refreshes the text.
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
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmChangeAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNickName = null;
        java.lang.String vmNickNameGetValue = null;
        com.evmevex.yx.viewmodel.UpdateNickNameViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {


            // Only a new vm or a full pass (mask 0x6) needs a new click target; a nickName value
            // change (0x1) alone does not.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With vm null the local listener stays null, so the button's click listener
                    // is cleared.
                    if (vm != null) {
                        // read vm::change
                        vmChangeAndroidViewViewOnClickListener = (((mVmChangeAndroidViewViewOnClickListener == null) ? (mVmChangeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmChangeAndroidViewViewOnClickListener).setValue(vm));
                    }
            }

                // A null vm still leads to a registration with null, which drops any observer left
                // on a previous vm's LiveData.
                if (vm != null) {
                    // read vm.nickName
                    vmNickName = vm.getNickName();
                }
                // Observed only while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, vmNickName);


                // A missing LiveData or an unset value leaves the text null.
                if (vmNickName != null) {
                    // read vm.nickName.getValue()
                    vmNickNameGetValue = vmNickName.getValue();
                }
        }
        // Example: after setVm alone, dirtyFlags is 0x2, so the listener and the text are rebound
        // but the watcher is not reinstalled.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnSave.setOnClickListener(vmChangeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter's setText skips text equal to what is shown, so writing back what the
            // user just typed does not loop through the inverse listener again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNickName, vmNickNameGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full pass (0x4), so the inverse listener is hooked up once; the three
            // null callbacks leave the attribute-change listener as the only one.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNickNameandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UpdateNickNameViewModel value;
        /**
         * Returns null for a null vm, so the button gets no listener instead of one whose target
         * is null.
         */
        public OnClickListenerImpl setValue(UpdateNickNameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the vm from the latest bind, and the clicked view is passed on to change.
            value.change(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.nickName
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
