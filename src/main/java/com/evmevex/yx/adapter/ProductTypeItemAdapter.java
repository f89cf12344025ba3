/*
 * Shows product types as a single-select list, one ProductType bound per row. Tapping an
 * unselected row's label clears the select flag on every type, sets it on the tapped one, asks
 * GoodsViewModel to load that type's products and redraws all rows. The selection lives in the
 * ProductType objects themselves, so anyone holding the same list sees it.
 */
package com.evmevex.yx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evmevex.yx.R;
import com.evmevex.yx.activity.ui.main.GoodsViewModel;
import com.evmevex.yx.bean.ProductType;
import com.evmevex.yx.databinding.GoodsTypeItemBinding;

import java.util.List;

public class ProductTypeItemAdapter extends RecyclerView.Adapter<ProductTypeItemAdapter.ProductViewHolder> {
    private List<ProductType> productTypes;
    private Context context;
    private GoodsViewModel goodsViewModel;
    public List<ProductType> getProductTypes() {
        return productTypes;
    }

    /**
     * Replaces the list without notifying the RecyclerView; the caller has to trigger a redraw.
     */
    public void setProductTypes(List<ProductType> productTypes) {
        this.productTypes = productTypes;
    }

    public ProductTypeItemAdapter(List<ProductType> productTypes, Context context, GoodsViewModel goodsViewModel) {
        this.productTypes = productTypes;
        this.context = context;
        this.goodsViewModel=goodsViewModel;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GoodsTypeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.goods_type_item, parent, false);
        return new ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        ProductType p = productTypes.get(position);
        holder.goodsTypeItemBinding.setGoodsType(p);
        // Only the tvType label takes taps, not the whole row.
        holder.goodsTypeItemBinding.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Tapping the type that is already selected does nothing, so its products are
                    // not loaded again.
                    if (!p.isSelect()) {
                        // Clears every flag first so exactly one type stays selected.
                        for (int i = 0; i < productTypes.size(); i++) {
                            productTypes.get(i).setSelect(false);
                        }
                        productTypes.get(position).setSelect(true);
                        goodsViewModel.productList(p);
                        // Redraws all rows because the previously selected one may be anywhere in
                        // the list.
                        notifyDataSetChanged();
                    }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return productTypes == null ? 0 : productTypes.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        private GoodsTypeItemBinding goodsTypeItemBinding;

        GoodsTypeItemBinding getGoodsTypeItemBinding() {
            return goodsTypeItemBinding;
        }

        public ProductViewHolder(GoodsTypeItemBinding goodsTypeItemBinding) {
            super(goodsTypeItemBinding.getRoot());
            this.goodsTypeItemBinding = goodsTypeItemBinding;
        }
    }
}
