/*
 * Binds a GoodsViewModel to the goods screen: a plain View opens search, tvYyxx calls
 * toMiniProgram, and tvType shows the string held in the model's goods_type LiveData. setGoodsVM
 * marks one bit, a change in that LiveData marks another through onFieldChange, and invalidateAll
 * marks a third. executeBindings takes and clears the bits under the lock and redoes only what the
 * set bits need. The LiveData is the one observed field, kept in local slot 0, and its
 * registration is refreshed on every pass.
 */
package com.evmevex.yx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.activity.ui.main.GoodsViewModel;

public class GoodsFragmentBindingImpl extends GoodsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views are found by id into slots 4 to 8. Slot 0 is the root, and slots 1 to 3 are
        // the search view, tvYyxx and tvType, found from their tags.
        sViewsWithIds.put(R.id.ll_title, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.rl_search, 6);
        sViewsWithIds.put(R.id.rv_goods_type, 7);
        sViewsWithIds.put(R.id.rv_goods, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A plain View that only serves as the click target for search.
     */
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    private OnClickListenerImpl mGoodsVMToMiniProgramAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mGoodsVMSearchAndroidViewViewOnClickListener;

    public GoodsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GoodsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches goods_type. The views are passed in this order: slot 4
        // llTitle, 6 rlSearch, 8 rvGoods, 7 rvGoodsType, 5 title, 3 tvType, 2 tvYyxx.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tvType.setTag(null);
        this.tvYyxx.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit 0x4, so the first pass sets the listeners, registers the
        // LiveData and writes tvType.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 15 is this layout's id for GoodsVM, the same id passed to notifyPropertyChanged in
        // setGoodsVM.
        if (15 == variableId) {
            setGoodsVM((GoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoodsVM(@Nullable GoodsViewModel GoodsVM) {
        this.mGoodsVM = GoodsVM;
        synchronized(this) {
            // 0x2 means the model itself changed, so the listeners and the LiveData registration
            // are both redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the goods_type LiveData that executeBindings registers.
            case 0 :
                return onChangeGoodsVMGoodsType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsVMGoodsType(androidx.lifecycle.MutableLiveData<java.lang.String> GoodsVMGoodsType, int fieldId) {
        // Only fieldId 0 counts as a change. It sets bit 0x1, and returning true makes the base
        // class schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsVMGoodsTypeGetValue = null;
        android.view.View.OnClickListener goodsVMToMiniProgramAndroidViewViewOnClickListener = null;
        com.evmevex.yx.activity.ui.main.GoodsViewModel goodsVM = mGoodsVM;
        android.view.View.OnClickListener goodsVMSearchAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> goodsVMGoodsType = null;

        // Example: a goods_type value change leaves 0x1, setGoodsVM 0x2 and invalidateAll 0x4; 0x7
        // catches all three, so tvType is refreshed on every pass.
        if ((dirtyFlags & 0x7L) != 0) {



                if (goodsVM != null) {
                    // Listeners are rebuilt only for 0x2 or 0x4. With just 0x1 they stay null
                    // here, but the 0x6 check below then leaves the views' current listeners
                    // untouched.
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read GoodsVM::toMiniProgram
                        goodsVMToMiniProgramAndroidViewViewOnClickListener = (((mGoodsVMToMiniProgramAndroidViewViewOnClickListener == null) ? (mGoodsVMToMiniProgramAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mGoodsVMToMiniProgramAndroidViewViewOnClickListener).setValue(goodsVM));
                        // read GoodsVM::search
                        goodsVMSearchAndroidViewViewOnClickListener = (((mGoodsVMSearchAndroidViewViewOnClickListener == null) ? (mGoodsVMSearchAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mGoodsVMSearchAndroidViewViewOnClickListener).setValue(goodsVM));
                    }
                    // read GoodsVM.goodsType
                    goodsVMGoodsType = goodsVM.getGoods_type();
                }
                // Points slot 0 at the current LiveData, replacing any earlier registration; a
                // null model passes null and stops observing.
                updateLiveDataRegistration(0, goodsVMGoodsType);


                // A null model or a null LiveData leaves the text null.
                if (goodsVMGoodsType != null) {
                    // read GoodsVM.goodsType.getValue()
                    goodsVMGoodsTypeGetValue = goodsVMGoodsType.getValue();
                }
        }
        // Example: 0x1 & 0x6 is 0, so a goods_type change on its own skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

            // Null listeners, which come from a null model, remove the clicks from both views.
            this.mboundView1.setOnClickListener(goodsVMSearchAndroidViewViewOnClickListener);
            this.tvYyxx.setOnClickListener(goodsVMToMiniProgramAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, goodsVMGoodsTypeGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GoodsViewModel value;
        public OnClickListenerImpl setValue(GoodsViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener; the same object is
            // reused across passes.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model set by the last setValue call.
            value.toMiniProgram(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private GoodsViewModel value;
        public OnClickListenerImpl1 setValue(GoodsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model set by the last setValue call.
            value.search(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsVM.goodsType
        flag 1 (0x2L): goodsVM
        flag 2 (0x4L): null
    flag mapping end*/
}
