/*
 * Keeps a dirty-flag bitmask of what changed, and redraws the views from it in executeBindings.
 * Calling setVm sets bit 0x2, a new value in the observed vm.personalDetails LiveData sets bit 0x1
 * through onFieldChange, and invalidateAll sets 0x4; each of these then has ViewDataBinding
 * schedule a rebind. executeBindings takes and clears the flags under the lock, points three
 * reused listener objects at the model, re-registers the LiveData observer, and copies the
 * details' nickname, sex, phone and code into four text views. Click listeners are rebound only
 * for bits in 0x6, while the texts are rebound for any bit.
 */
package com.evmevex.yx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.viewmodel.PersonalDetailsViewModel;

/**
 * Binding for the personal details screen: nickname, sex, phone and code come from
 * vm.personalDetails, and the avatar, nickname and address rows call the view model.
 */
public class ActivityPersonalDetailsBindingImpl extends ActivityPersonalDetailsBinding  {

    /**
     * Null because no include here gets a binding of its own; the title include is reached as a
     * plain view through sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 7 are the root and the bound rows and texts.
        sViewsWithIds = new SparseIntArray();
        // Slots 8 and 9 come after the eight tagged views, which is why mapBindings is asked for
        // an array of 10.
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.iv_profile, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Rows 1, 2 and 7 get the click listeners, and texts 3 to 6 show nickname, sex, phone and code
     * in that order.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    private OnClickListenerImpl mVmChangeProfileAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first pass with a non-null vm and then reused; later
     * passes only swap the model it calls.
     */
    private OnClickListenerImpl1 mVmChangeNickNameAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmAddressAndroidViewViewOnClickListener;

    public ActivityPersonalDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 10-slot array, with views tagged by position at 0
        // to 7 and the ids from sViewsWithIds at 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: vm.personalDetails.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served to find each view in mapBindings, so they are cleared once the view
        // is stored; the root gets the binding through setRootTag instead.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view, even before
        // vm is set; with a null vm the texts and listeners are all set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "null" flag, inside both the 0x7 and the 0x6 masks.
                mDirtyFlags = 0x4L;
        }
        // Schedules the rebind rather than running it, so several changes before it runs collapse
        // into one executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means that executeBindings has not yet consumed a change.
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
            setVm((com.evmevex.yx.viewmodel.PersonalDetailsViewModel) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.evmevex.yx.viewmodel.PersonalDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The activity sets vm again on every details change, and this flag re-reads the
            // details' current value.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the binding's vm property, using the same id that setVariable
        // accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, and executeBindings registers it through
                // updateLiveDataRegistration(0, ...).
                return onChangeVmPersonalDetails((androidx.lifecycle.MutableLiveData<com.evmevex.yx.bean.PersonalDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPersonalDetails(androidx.lifecycle.MutableLiveData<com.evmevex.yx.bean.PersonalDetails> VmPersonalDetails, int fieldId) {
        // A value change arrives with fieldId 0; any other id leaves the flags alone and returns
        // false, so no rebind is scheduled.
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
        // Copying and clearing the flags under the lock means a change that lands during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmChangeProfileAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmChangeNickNameAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmAddressAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<com.evmevex.yx.bean.PersonalDetails> vmPersonalDetails = null;
        com.evmevex.yx.bean.PersonalDetails vmPersonalDetailsGetValue = null;
        java.lang.String vmPersonalDetailsNickName = null;
        java.lang.String vmPersonalDetailsSex = null;
        java.lang.String vmPersonalDetailsPhone = null;
        java.lang.String vmPersonalDetailsCode = null;
        // Reads mVm once, so the whole pass works on one model even if setVm runs in the meantime.
        com.evmevex.yx.viewmodel.PersonalDetailsViewModel vm = mVm;

        // 0x7 covers all three bits, so any change re-reads the details and rewrites the texts.
        if ((dirtyFlags & 0x7L) != 0) {


            // For example, a details-only change gives 0x1 & 0x6 = 0, so the current listeners are
            // kept; a set vm (0x2) or invalidateAll (0x4) rebuilds them.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null vm all three listeners stay null, so the rows end up with no
                    // click handler.
                    if (vm != null) {
                        // read vm::changeProfile
                        vmChangeProfileAndroidViewViewOnClickListener = (((mVmChangeProfileAndroidViewViewOnClickListener == null) ? (mVmChangeProfileAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmChangeProfileAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::changeNickName
                        vmChangeNickNameAndroidViewViewOnClickListener = (((mVmChangeNickNameAndroidViewViewOnClickListener == null) ? (mVmChangeNickNameAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmChangeNickNameAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::address
                        vmAddressAndroidViewViewOnClickListener = (((mVmAddressAndroidViewViewOnClickListener == null) ? (mVmAddressAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmAddressAndroidViewViewOnClickListener).setValue(vm));
                    }
            }

                // A null vm leaves vmPersonalDetails null, and registering null drops any observer
                // left from an earlier model.
                if (vm != null) {
                    // read vm.personalDetails
                    vmPersonalDetails = vm.getPersonalDetails();
                }
                // Observed only while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, vmPersonalDetails);


                // A LiveData that holds no value yet gives null, and then all four strings stay
                // null and the texts go blank.
                if (vmPersonalDetails != null) {
                    // read vm.personalDetails.getValue()
                    vmPersonalDetailsGetValue = vmPersonalDetails.getValue();
                }


                if (vmPersonalDetailsGetValue != null) {
                    // read vm.personalDetails.getValue().nickName
                    vmPersonalDetailsNickName = vmPersonalDetailsGetValue.nickName;
                    // read vm.personalDetails.getValue().sex
                    vmPersonalDetailsSex = vmPersonalDetailsGetValue.getSex();
                    // read vm.personalDetails.getValue().phone
                    vmPersonalDetailsPhone = vmPersonalDetailsGetValue.phone;
                    // read vm.personalDetails.getValue().code
                    vmPersonalDetailsCode = vmPersonalDetailsGetValue.code;
                }
        }
        // Uses the same 0x6 mask as the block that built the listeners; without it a details-only
        // pass would overwrite them with the null locals.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(vmChangeProfileAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmChangeNickNameAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(vmAddressAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text is unchanged, and a null
            // string leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmPersonalDetailsNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmPersonalDetailsSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmPersonalDetailsPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmPersonalDetailsCode);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PersonalDetailsViewModel value;
        public OnClickListenerImpl setValue(PersonalDetailsViewModel value) {
            this.value = value;
            // Returning null for a null model leaves the row with no listener, rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.changeProfile(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PersonalDetailsViewModel value;
        public OnClickListenerImpl1 setValue(PersonalDetailsViewModel value) {
            this.value = value;
            // Same null rule as the avatar listener; a click on row 2 goes to changeNickName.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.changeNickName(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PersonalDetailsViewModel value;
        public OnClickListenerImpl2 setValue(PersonalDetailsViewModel value) {
            this.value = value;
            // Same null rule again; a click on row 7 goes to vm.address.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.address(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.personalDetails
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
