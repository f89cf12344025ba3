package com.evmevex.yx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.activity.ui.main.MineViewModel;

/**
 * Store share card binding: one LiveData field (the view model's user) drives the avatar and the
 * "<name>为您推荐" text, and the view model itself drives the user-share click.
 */
public class ShareStoreWindowLayoutBindingImpl extends ShareStoreWindowLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are id-only views; slots 1 to 3 are bound by tag.
        sViewsWithIds.put(R.id.cl_message, 4);
        sViewsWithIds.put(R.id.iv_qr_code, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mVmUserShareAndroidViewViewOnClickListener;

    public ShareStoreWindowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, covering indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShareStoreWindowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field is used, for observing the user LiveData at local id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // ivProfile and tvName are set by super from slots 1 and 2. They are bound views, so their
        // tags are cleared here too.
        this.ivProfile.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "null" flag, inside both the 0x6 and 0x7 masks.
                mDirtyFlags = 0x4L;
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
            // Flag 0x2 refreshes the listener (mask 0x6) and also re-reads the user (mask 0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the user LiveData registered in executeBindings.
                return onChangeVmUser((androidx.lifecycle.MutableLiveData<com.evmevex.yx.bean.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUser(androidx.lifecycle.MutableLiveData<com.evmevex.yx.bean.User> VmUser, int fieldId) {
        // Only fieldId 0 marks the user dirty; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x1 lies only in the 0x7 mask: a user update resets avatar and text and
                    // leaves the listener alone.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks for a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel vm = mVm;
        android.view.View.OnClickListener vmUserShareAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<com.evmevex.yx.bean.User> vmUser = null;
        com.evmevex.yx.bean.User vmUserGetValue = null;
        com.evmevex.yx.bean.User.UserDTO vmUserUser = null;
        java.lang.String vmUserUserAvatarUrl = null;
        java.lang.String vmUserUserNickName = null;
        java.lang.String vmUserUserNickNameTvNameAndroidStringShopRecommend = null;

        // Mask 0x7 covers the user, vm and null flags; any one of them re-reads avatar and text.
        if ((dirtyFlags & 0x7L) != 0) {


            // A user-only change (0x1) falls outside 0x6 and skips rebuilding the listener.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (vm != null) {
                        // read vm::userShare
                        vmUserShareAndroidViewViewOnClickListener = (((mVmUserShareAndroidViewViewOnClickListener == null) ? (mVmUserShareAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmUserShareAndroidViewViewOnClickListener).setValue(vm));
                    }
            }

                // The LiveData is fetched again and its registration refreshed on every pass
                // inside 0x7, including a user-only change.
                if (vm != null) {
                    // read vm.user
                    vmUser = vm.getUser();
                }
                // Called even with null, so the observer on a previous vm's LiveData is dropped.
                updateLiveDataRegistration(0, vmUser);


                // The current value is read directly. Later changes arrive through the
                // registration only while a lifecycle owner is set on this binding.
                if (vmUser != null) {
                    // read vm.user.getValue()
                    vmUserGetValue = vmUser.getValue();
                }


                if (vmUserGetValue != null) {
                    // read vm.user.getValue().user
                    vmUserUser = vmUserGetValue.user;
                }


                // If the value, its user or the nickName is null, the concatenation below yields
                // the text "null" followed by the shop_recommend string.
                if (vmUserUser != null) {
                    // read vm.user.getValue().user.avatarUrl
                    vmUserUserAvatarUrl = vmUserUser.avatarUrl;
                    // read vm.user.getValue().user.nickName
                    vmUserUserNickName = vmUserUser.nickName;
                }

                // read vm.user.user.nickName + @string/shop_recommend
                vmUserUserNickNameTvNameAndroidStringShopRecommend = vmUserUserNickName + tvName.getResources().getString(R.string.shop_recommend);
        }
        // The listener is reapplied only for the vm or null flags.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setOnClickListener(vmUserShareAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null avatarUrl is passed to ImageViewAdapter as it is.
            com.evmevex.yx.adapter.ImageViewAdapter.setImageUrl(this.ivProfile, vmUserUserAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmUserUserNickNameTvNameAndroidStringShopRecommend);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MineViewModel value;
        /**
         * Returns null for a null vm, so the view gets no listener instead of one holding null.
         */
        public OnClickListenerImpl setValue(MineViewModel value) {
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
        flag 0 (0x1L): vm.user
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
