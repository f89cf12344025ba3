/*
 * Connects the bind-superior window's views to two variables, a LoginViewModel and a SuperiorInfo,
 * through one dirty-bit word. Setters and the LiveData callback each set one bit and request a
 * rebind. executeBindings takes and clears the word under the lock, then recomputes only the
 * groups whose mask meets it: the superior's texts, the click listeners, and the invite-code text
 * with its LiveData registration. In the other direction, the text watcher's inverse listener
 * writes each edit into viewModel.superior. The constructor's invalidateAll must run first so that
 * the watcher, which only the invalidate-all bit installs, is set.
 */
package com.evmevex.yx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.viewmodel.LoginViewModel;

/**
 * Binding for the bind-superior window: the invite code is two-way bound to
 * viewModel.superior, the found superior's name and level are shown, and the confirm and close
 * clicks go to the view model.
 */
public class ProcuratorWindowBindingImpl extends ProcuratorWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no expression to slots, so mapBindings can still hand them to
     * the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Slots 0 to 5 are the root and the bound views; these ids have no expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.window, 6);
        sViewsWithIds.put(R.id.ll_seller, 7);
        sViewsWithIds.put(R.id.tv_invalid, 8);
        sViewsWithIds.put(R.id.ll_immediate_login, 9);
        sViewsWithIds.put(R.id.iv_warning, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelCloseWindowAndroidViewViewOnClickListener;
    /**
     * Kept across rebinds so that a new view model is stored into the same listener object instead
     * of a new one.
     */
    private OnClickListenerImpl1 mViewModelOnClickBindingSuperiorAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAuthandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each change to etAuth's text, through the text watcher installed when flag
        // 0x8 is processed.
        @Override
        public void onChange() {
            // Inverse of viewModel.superior.getValue()
            //         is viewModel.superior.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAuth);
            // localize variables for thread safety
            // viewModel
            com.evmevex.yx.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.superior
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSuperior = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.superior != null
            boolean viewModelSuperiorJavaLangObjectNull = false;

            // With no view model or no superior LiveData yet, the typed text is dropped rather
            // than stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSuperior = viewModel.getSuperior();

                viewModelSuperiorJavaLangObjectNull = (viewModelSuperior) != (null);
                if (viewModelSuperiorJavaLangObjectNull) {

                    // Each edit reaches the activity's observer of superior, which looks the
                    // superior up.
                    viewModelSuperior.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ProcuratorWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 to 5 are the close icon, invite field, superior name, superior level and confirm
     * button; the casts follow the superclass parameter order, not slot order.
     */
    private ProcuratorWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: viewModel.superior.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // mapBindings found these views by their generated binding tags; clearing them frees each
        // view's tag for other use.
        this.btnConfirmLogin.setTag(null);
        this.etAuth.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSuperiorLevel.setTag(null);
        this.tvSuperiorName.setTag(null);
        setRootTag(root);
        // Forces a first full bind so text, listeners and the text watcher are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "null" flag, inside every mask used in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it; executePendingBindings forces the
        // pending pass at once.
        requestRebind();
    }

    /**
     * Starts true, since mDirtyFlags begins with every bit set, and stays true until
     * executeBindings clears the word.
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
        // 12 is the id for superior, 14 the id for viewModel.
        if (12 == variableId) {
            setSuperior((com.evmevex.yx.bean.SuperiorInfo) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.evmevex.yx.viewmodel.LoginViewModel) variable);
        }
        else {
            // Returning false tells a generic caller that this layout has no variable with that
            // id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSuperior(@Nullable com.evmevex.yx.bean.SuperiorInfo Superior) {
        this.mSuperior = Superior;
        synchronized(this) {
            // 0x2 reruns only the name and level texts (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners registered on this binding that superior changed; the views
        // themselves wait for the rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.evmevex.yx.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 reruns the listeners (0xc) and the invite code text (0xd).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSuperior((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSuperior(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSuperior, int fieldId) {
        // LiveData changes arrive with fieldId 0. For example, a new invite code sets 0x1; in the
        // next pass 0x1 meets only mask 0xd, so only the registration and etAuth are refreshed.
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
        // Taking and clearing the word in one locked step keeps bits set during this pass for the
        // next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String superiorName = null;
        com.evmevex.yx.bean.SuperiorInfo.LevelDTO superiorLevel = null;
        java.lang.String superiorLevelName = null;
        // The variables are read once into locals so the whole pass uses one value even if a
        // setter runs meanwhile.
        com.evmevex.yx.bean.SuperiorInfo superior = mSuperior;
        android.view.View.OnClickListener viewModelCloseWindowAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickBindingSuperiorAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSuperior = null;
        java.lang.String viewModelSuperiorGetValue = null;
        com.evmevex.yx.viewmodel.LoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xaL) != 0) {



                // A null superior leaves both texts null, clearing the name and level.
                if (superior != null) {
                    // read superior.name
                    superiorName = superior.name;
                    // read superior.level
                    superiorLevel = superior.level;
                }


                // A superior without a level still shows its name; only the level text is cleared.
                if (superiorLevel != null) {
                    // read superior.level.name
                    superiorLevelName = superiorLevel.name;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    // A null view model leaves both listeners null, so the clicks are removed
                    // below.
                    if (viewModel != null) {
                        // read viewModel::closeWindow
                        viewModelCloseWindowAndroidViewViewOnClickListener = (((mViewModelCloseWindowAndroidViewViewOnClickListener == null) ? (mViewModelCloseWindowAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelCloseWindowAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickBindingSuperior
                        viewModelOnClickBindingSuperiorAndroidViewViewOnClickListener = (((mViewModelOnClickBindingSuperiorAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBindingSuperiorAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickBindingSuperiorAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }

                // getSuperior is read again on each pass, so after setViewModel the new model's
                // LiveData is registered in place of the old one.
                if (viewModel != null) {
                    // read viewModel.superior
                    viewModelSuperior = viewModel.getSuperior();
                }
                // Observed only while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelSuperior);


                // getValue is null before the LiveData is first set, which empties etAuth.
                if (viewModelSuperior != null) {
                    // read viewModel.superior.getValue()
                    viewModelSuperiorGetValue = viewModelSuperior.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnConfirmLogin.setOnClickListener(viewModelOnClickBindingSuperiorAndroidViewViewOnClickListener);
            this.ivClose.setOnClickListener(viewModelCloseWindowAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what the field shows, so an edit
            // written back through the inverse listener does not reset etAuth.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAuth, viewModelSuperiorGetValue);
        }
        // The watcher depends on no variable, so it is installed only when the invalidate-all bit
        // 0x8 is in the batch.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAuth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAuthandroidTextAttrChanged);
        }
        // Runs for 0x2 or 0x8, never for a change to the view model alone.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuperiorLevel, superiorLevelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuperiorName, superiorName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller clear the click rather than attach
            // a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here: the listener is attached only when setValue returned this.
            value.closeWindow(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl1 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the confirm button's click, with the clicked view, to
            // onClickBindingSuperior.
            value.onClickBindingSuperior(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.superior
        flag 1 (0x2L): superior
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
