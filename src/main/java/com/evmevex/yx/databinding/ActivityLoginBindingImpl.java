/*
 * Keeps the login layout and a LoginViewModel in step through dirty bits. The constructor collects
 * the nine tagged views and schedules a full bind. setLoginVM and the observers of the phone and
 * code LiveData set bits in mDirtyFlags; executeBindings later clears them and touches only the
 * views whose masks match. Typing in either EditText runs a text watcher that writes the text back
 * into the matching LiveData. That change sets its dirty bit and leads to a rebind, and the loop
 * stops because TextViewBindingAdapter.setText skips text equal to what is already shown.
 */
package com.evmevex.yx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.viewmodel.LoginViewModel;

/**
 * Binding for the login screen: phone and code are two-way bound to the view model's LiveData,
 * and the get-code, login, WeChat, agreement-link and agree-box clicks go to the view model.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view with an id is also bound, so all of them are found through their binding_N
        // tags and none needs an id lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mLoginVMGetCodeAndroidViewViewOnClickListener;
    /**
     * These listener holders, like the one above, are created on the first bind that has a
     * non-null model and reused afterwards; setValue only swaps the model they point to.
     */
    private OnClickListenerImpl1 mLoginVMPhoneLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mLoginVMWechatLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mLoginVMRegistAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mLoginVMPrivacyAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mLoginVMAgreementAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher after each edit to etCode; it reads the whole current text,
        // not just the change.
        @Override
        public void onChange() {
            // Inverse of loginVM.code.getValue()
            //         is loginVM.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // loginVM
            com.evmevex.yx.viewmodel.LoginViewModel loginVM = mLoginVM;
            // loginVM.code
            androidx.lifecycle.MutableLiveData<java.lang.String> loginVMCode = null;
            // loginVM != null
            boolean loginVMJavaLangObjectNull = false;
            // loginVM.code != null
            boolean loginVMCodeJavaLangObjectNull = false;

            // With no model, or a model whose code LiveData is null, the typed text is dropped
            // instead of stored.
            loginVMJavaLangObjectNull = (loginVM) != (null);
            if (loginVMJavaLangObjectNull) {

                loginVMCode = loginVM.getCode();

                loginVMCodeJavaLangObjectNull = (loginVMCode) != (null);
                if (loginVMCodeJavaLangObjectNull) {

                    // setValue must run on the main thread, which holds here because EditText text
                    // changes are delivered there.
                    loginVMCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginVM.phone.getValue()
            //         is loginVM.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // loginVM
            com.evmevex.yx.viewmodel.LoginViewModel loginVM = mLoginVM;
            // loginVM.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> loginVMPhone = null;
            // loginVM != null
            boolean loginVMJavaLangObjectNull = false;
            // loginVM.phone != null
            boolean loginVMPhoneJavaLangObjectNull = false;

            // Same null guards as for the code field: typed text reaches only a non-null phone
            // LiveData.
            loginVMJavaLangObjectNull = (loginVM) != (null);
            if (loginVMJavaLangObjectNull) {

                loginVMPhone = loginVM.getPhone();

                loginVMPhoneJavaLangObjectNull = (loginVMPhone) != (null);
                if (loginVMPhoneJavaLangObjectNull) {

                    loginVMPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root and the eight bound views tagged binding_1 to binding_8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: loginVM.phone is field 0, loginVM.code is field 1.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding_N tags that mapBindings used to find the views, leaving the views'
        // own tags free.
        this.btnLogin.setTag(null);
        this.cbAgree.setTag(null);
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetCode.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvRegist.setTag(null);
        this.tvWechatLogin.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Forces a first full bind so texts and listeners are set before the view is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "null" flag; it lies in every mask below, so the first pass sets the
                // texts, the listeners and the text watchers.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    /**
     * True while any bit is set, that is, while a change is still waiting for executeBindings.
     */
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
        // 6 is the variable id for loginVM.
        if (6 == variableId) {
            setLoginVM((com.evmevex.yx.viewmodel.LoginViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginVM(@Nullable com.evmevex.yx.viewmodel.LoginViewModel LoginVM) {
        // The field is written before the dirty bit, so a bind that runs after the bit is set
        // reads the new model.
        this.mLoginVM = LoginVM;
        synchronized(this) {
            // 0x4 marks the view model; it reruns the listeners (0xc), phone (0xd) and code (0xe).
            mDirtyFlags |= 0x4L;
        }
        // Tells property-change listeners of this binding that the loginVM variable changed.
        notifyPropertyChanged(6);
        // Bit 0x4 lies in the masks for the listeners, phone and code but not in 0x8, so the text
        // watchers are not reinstalled.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for phone, 1 for code.
        // Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginVMPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginVMCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginVMPhone(androidx.lifecycle.MutableLiveData<java.lang.String> LoginVMPhone, int fieldId) {
        // For LiveData the base class always passes fieldId 0 on a value change; returning true
        // makes it schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies only in the phone mask 0xd and the outer 0xf, so a phone change
                    // refreshes etPhone alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginVMCode(androidx.lifecycle.MutableLiveData<java.lang.String> LoginVMCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies only in the code mask 0xe and the outer 0xf, so a code change
                    // refreshes etCode alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener loginVMGetCodeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener loginVMPhoneLoginAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener loginVMWechatLoginAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener loginVMRegistAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener loginVMPrivacyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener loginVMAgreementAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginVMPhone = null;
        java.lang.String loginVMPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginVMCode = null;
        java.lang.String loginVMCodeGetValue = null;
        // Read once into a local so the whole pass works with one model even if setLoginVM runs
        // meanwhile.
        com.evmevex.yx.viewmodel.LoginViewModel loginVM = mLoginVM;

        // 0xf covers all four bits, and each inner block then tests its own mask. For example,
        // after a phone edit mDirtyFlags is 0x1: 0x1 & 0xd is nonzero, so only phone is read,
        // while 0x1 & 0xc and 0x1 & 0xe are both 0.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    // A null model leaves every listener null, and the setters below then remove
                    // any listener from the views.
                    if (loginVM != null) {
                        // read loginVM::getCode
                        loginVMGetCodeAndroidViewViewOnClickListener = (((mLoginVMGetCodeAndroidViewViewOnClickListener == null) ? (mLoginVMGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginVMGetCodeAndroidViewViewOnClickListener).setValue(loginVM));
                        // read loginVM::phoneLogin
                        loginVMPhoneLoginAndroidViewViewOnClickListener = (((mLoginVMPhoneLoginAndroidViewViewOnClickListener == null) ? (mLoginVMPhoneLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoginVMPhoneLoginAndroidViewViewOnClickListener).setValue(loginVM));
                        // read loginVM::wechatLogin
                        loginVMWechatLoginAndroidViewViewOnClickListener = (((mLoginVMWechatLoginAndroidViewViewOnClickListener == null) ? (mLoginVMWechatLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mLoginVMWechatLoginAndroidViewViewOnClickListener).setValue(loginVM));
                        // read loginVM::regist
                        loginVMRegistAndroidViewViewOnClickListener = (((mLoginVMRegistAndroidViewViewOnClickListener == null) ? (mLoginVMRegistAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mLoginVMRegistAndroidViewViewOnClickListener).setValue(loginVM));
                        // read loginVM::privacy
                        loginVMPrivacyAndroidViewViewOnClickListener = (((mLoginVMPrivacyAndroidViewViewOnClickListener == null) ? (mLoginVMPrivacyAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mLoginVMPrivacyAndroidViewViewOnClickListener).setValue(loginVM));
                        // read loginVM::agreement
                        loginVMAgreementAndroidViewViewOnClickListener = (((mLoginVMAgreementAndroidViewViewOnClickListener == null) ? (mLoginVMAgreementAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mLoginVMAgreementAndroidViewViewOnClickListener).setValue(loginVM));
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    // Without a model, loginVMPhone stays null and the registration below drops
                    // any earlier observation.
                    if (loginVM != null) {
                        // read loginVM.phone
                        loginVMPhone = loginVM.getPhone();
                    }
                    // Observed only while the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, loginVMPhone);


                    // A null LiveData or a null value leaves the text null, which setText shows as
                    // empty.
                    if (loginVMPhone != null) {
                        // read loginVM.phone.getValue()
                        loginVMPhoneGetValue = loginVMPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (loginVM != null) {
                        // read loginVM.code
                        loginVMCode = loginVM.getCode();
                    }
                    // Slot 1 must match its case in onFieldChange. Registering the same LiveData
                    // again keeps the existing observer.
                    updateLiveDataRegistration(1, loginVMCode);


                    if (loginVMCode != null) {
                        // read loginVM.code.getValue()
                        loginVMCodeGetValue = loginVMCode.getValue();
                    }
            }
        }
        // Listeners are applied only on a model change or a full bind; LiveData edits never touch
        // them.
        if ((dirtyFlags & 0xcL) != 0) {

            // Clicks map as follows: login button to phoneLogin, agree box to agreement, get-code
            // text to getCode, privacy text to privacy, register text to regist, and WeChat text
            // to wechatLogin.
            this.btnLogin.setOnClickListener(loginVMPhoneLoginAndroidViewViewOnClickListener);
            this.cbAgree.setOnClickListener(loginVMAgreementAndroidViewViewOnClickListener);
            this.tvGetCode.setOnClickListener(loginVMGetCodeAndroidViewViewOnClickListener);
            this.tvPrivacy.setOnClickListener(loginVMPrivacyAndroidViewViewOnClickListener);
            this.tvRegist.setOnClickListener(loginVMRegistAndroidViewViewOnClickListener);
            this.tvWechatLogin.setOnClickListener(loginVMWechatLoginAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // setText compares with the current text first, so writing back what the user just
            // typed does not reset the cursor or retrigger the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, loginVMCodeGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, loginVMPhoneGetValue);
        }
        // Bit 0x8 is set only by invalidateAll. setTextWatcher replaces any watcher it added
        // before, so repeated full binds do not stack watchers.
        if ((dirtyFlags & 0x8L) != 0) {

            // The watchers are installed once; they write each edit back through the inverse
            // listeners above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginViewModel value;
        /**
         * Returns null for a null model, so the view is left with no listener instead of one that
         * would fail on click.
         */
        public OnClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on; value is non-null here because setValue hands out this
            // object only together with a model.
            value.getCode(arg0);
        }
    }
    /**
     * The remaining stubs repeat the same pattern, each forwarding the click to one view-model
     * method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl1 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.phoneLogin(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl2 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.wechatLogin(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl3 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.regist(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl4 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.privacy(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl5 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The box has already toggled when the click arrives, so the view model reads the new
            // state.
            value.agreement(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginVM.phone
        flag 1 (0x2L): loginVM.code
        flag 2 (0x4L): loginVM
        flag 3 (0x8L): null
    flag mapping end*/
}
