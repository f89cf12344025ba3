/*
 * Binds the mine fragment layout to a MineViewModel. The constructor maps the inflated views into
 * a 20-slot array, clears their binding tags and schedules a full bind. setViewModel,
 * invalidateAll and changes in the view model's user LiveData each mark bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, writes the superior's
 * nickname into tvSuperior and, when the model itself changed, reattaches five click listeners.
 * Each listener is a small cached object that forwards a click to one method of the view model it
 * was last given.
 */
package com.evmevex.yx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;

/**
 * Dirty bits: 0x1 means the user LiveData reported a change, 0x2 means a new view model was set,
 * and 0x4 means invalidateAll ran. The masks 0x7 and 0x6 in executeBindings pick which of these
 * bits force which updates.
 */
public class MineFragmentBindingImpl extends MineFragmentBinding  {

    /**
     * There are no included layouts, so mapBindings relies only on tagged views and the id table
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 7 to 19 come from here; the
        // lower slots, including the root at 0, are not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 7);
        sViewsWithIds.put(R.id.iv_setting, 8);
        sViewsWithIds.put(R.id.iv_profile, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_nameplate, 11);
        sViewsWithIds.put(R.id.iv_level, 12);
        sViewsWithIds.put(R.id.iv_money_symbol, 13);
        sViewsWithIds.put(R.id.cl_orders, 14);
        sViewsWithIds.put(R.id.tv_orders_center, 15);
        sViewsWithIds.put(R.id.rv_orders_center, 16);
        sViewsWithIds.put(R.id.ll_business_center, 17);
        sViewsWithIds.put(R.id.rv_business_center, 18);
        sViewsWithIds.put(R.id.ll_setting, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelUpgradeAndroidViewViewOnClickListener;
    /**
     * Like the field above, each of these caches one listener. The listener is created on the
     * first bind with a non-null model and reused afterwards; only its model reference changes.
     */
    private OnClickListenerImpl1 mViewModelBalanceAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelShowShareAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelStartSettingAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelCouponAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and returns 20 slots, which the private constructor casts into the
     * superclass's view fields.
     */
    public MineFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: just the user LiveData, registered under
        // local id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The views located through binding tags have their tags reset to null once they are
        // mapped.
        this.clBalance.setTag(null);
        this.clDiscountCoupon.setTag(null);
        this.clSetting.setTag(null);
        this.llShare.setTag(null);
        // Slot 0 is the outer ConstraintLayout; it is held here, and no listener or text is bound
        // to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSuperior.setTag(null);
        this.tvUpgrade.setTag(null);
        // setRootTag links root to this binding. invalidateAll then sets bit 0x4, so the first
        // executeBindings runs every branch.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs: 0x4 alone already triggers both the listener branch and
        // the text branch, so the other bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings clears the flags, since the
        // constructor leaves 0x4 set.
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
        // 14 is the same id this class passes to notifyPropertyChanged for the view model. Any
        // other id returns false, telling the caller the variable does not belong to this layout.
        if (14 == variableId) {
            setViewModel((com.evmevex.yx.activity.ui.main.MineViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evmevex.yx.activity.ui.main.MineViewModel ViewModel) {
        // The field is written before the flag. Bit 0x2 makes the next pass refresh both the
        // listeners and the superior text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the user LiveData registered through updateLiveDataRegistration(0, ...).
        // Returning true asks for a rebind; false leaves the views alone.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData<com.evmevex.yx.bean.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData<com.evmevex.yx.bean.User> ViewModelUser, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which refreshes the superior text but not the listeners.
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
        // Flags are copied and zeroed under the lock, so a change arriving mid-bind sets fresh
        // bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String superiorTvSuperiorAndroidStringSuperiorUserSuperiorNickName = null;
        com.evmevex.yx.activity.ui.main.MineViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelUpgradeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelBalanceAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelShowShareAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelStartSettingAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelCouponAndroidViewViewOnClickListener = null;
        com.evmevex.yx.bean.User viewModelUserValue = null;
        androidx.lifecycle.MutableLiveData<com.evmevex.yx.bean.User> viewModelUser = null;
        com.evmevex.yx.bean.User.UserDTO userValueUser = null;
        java.lang.String userValueUserSuperiorNickName = null;
        com.evmevex.yx.bean.User.UserDTO.SuperiorDTO userValueUserSuperior = null;

        // Any of the three bits recomputes the text. The chain below steps through viewModel, its
        // LiveData, the User, its user DTO and its superior, and stops at the first null.
        if ((dirtyFlags & 0x7L) != 0) {


            // Listeners are touched only when the model was replaced or everything was invalidated
            // (bit 0x2 or 0x4). A LiveData change alone (0x1) skips this block.
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null model the listener locals stay null, and the later
                // setOnClickListener calls clear the views' listeners.
                if (viewModel != null) {
                    // reuse cached click listeners bound to the current view model
                    viewModelUpgradeAndroidViewViewOnClickListener = (((mViewModelUpgradeAndroidViewViewOnClickListener == null) ? (mViewModelUpgradeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelUpgradeAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelBalanceAndroidViewViewOnClickListener = (((mViewModelBalanceAndroidViewViewOnClickListener == null) ? (mViewModelBalanceAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelBalanceAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelShowShareAndroidViewViewOnClickListener = (((mViewModelShowShareAndroidViewViewOnClickListener == null) ? (mViewModelShowShareAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelShowShareAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelStartSettingAndroidViewViewOnClickListener = (((mViewModelStartSettingAndroidViewViewOnClickListener == null) ? (mViewModelStartSettingAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelStartSettingAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelCouponAndroidViewViewOnClickListener = (((mViewModelCouponAndroidViewViewOnClickListener == null) ? (mViewModelCouponAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelCouponAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }

                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                // This runs on every text pass, so observation follows the current LiveData: a new
                // or null viewModelUser replaces the earlier registration at local id 0.
                updateLiveDataRegistration(0, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    viewModelUserValue = viewModelUser.getValue();
                }


                if (viewModelUserValue != null) {
                    // read viewModel.user.getValue().user
                    userValueUser = viewModelUserValue.user;
                }


                if (userValueUser != null) {
                    // read viewModel.user.getValue().user.superior
                    userValueUserSuperior = userValueUser.superior;
                }


                // A missing superior or nickname becomes an empty string, so the text is just the
                // R.string.superior value. With nickname Ann it becomes that value followed
                // directly by Ann; no separator is added here.
                if (userValueUserSuperior != null) {
                    // read viewModel.user.getValue().user.superior.nickName
                    userValueUserSuperiorNickName = userValueUserSuperior.nickName;
                }

                // read @{@string/superior + user.superior.nickName}
                superiorTvSuperiorAndroidStringSuperiorUserSuperiorNickName = tvSuperior.getResources().getString(R.string.superior) + (userValueUserSuperiorNickName == null ? "" : userValueUserSuperiorNickName);
        }
        // This covers both setting and clearing: with bit 0x2 or 0x4 and a null model, all five
        // views receive a null listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.clBalance.setOnClickListener(viewModelBalanceAndroidViewViewOnClickListener);
            this.clDiscountCoupon.setOnClickListener(viewModelCouponAndroidViewViewOnClickListener);
            this.clSetting.setOnClickListener(viewModelStartSettingAndroidViewViewOnClickListener);
            this.llShare.setOnClickListener(viewModelShowShareAndroidViewViewOnClickListener);
            this.tvUpgrade.setOnClickListener(viewModelUpgradeAndroidViewViewOnClickListener);
        }
        // The text is written on every pass that had any bit set, even when the string is
        // unchanged.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuperior, superiorTvSuperiorAndroidStringSuperiorUserSuperiorNickName);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model whose upgrade method runs on click.
         */
        private com.evmevex.yx.activity.ui.main.MineViewModel value;
        /**
         * Returns null for a null model, so a caller using the result sets no listener.
         */
        public OnClickListenerImpl setValue(com.evmevex.yx.activity.ui.main.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to upgrade. executeBindings attaches this instance only
            // after setValue received a non-null model.
            this.value.upgrade(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding the click to balance.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evmevex.yx.activity.ui.main.MineViewModel value;
        public OnClickListenerImpl1 setValue(com.evmevex.yx.activity.ui.main.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.balance(view); 
        }
    }
    /**
     * Same pattern, forwarding the click to showShare.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evmevex.yx.activity.ui.main.MineViewModel value;
        public OnClickListenerImpl2 setValue(com.evmevex.yx.activity.ui.main.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showShare(view); 
        }
    }
    /**
     * Same pattern, forwarding the click to startSetting.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evmevex.yx.activity.ui.main.MineViewModel value;
        public OnClickListenerImpl3 setValue(com.evmevex.yx.activity.ui.main.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.startSetting(view); 
        }
    }
    /**
     * Same pattern, forwarding the click to coupon.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.evmevex.yx.activity.ui.main.MineViewModel value;
        public OnClickListenerImpl4 setValue(com.evmevex.yx.activity.ui.main.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.coupon(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
