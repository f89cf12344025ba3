/*
 * Shows the products of one category either one per row (styleType HORIZONTAL) or two per row
 * (VERTICAL), with the style chosen once for the whole adapter from the category's styleType.
 * getItemCount, getItemViewType and onCreateViewHolder all read that same field, so the row count,
 * view type and inflated layout agree. onBindViewHolder turns a row position into product indices
 * and sets each cell's tap to open a web page built from the product's id and titled with its
 * name. The category object is held by reference and read on every call.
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
import com.evmevex.yx.bean.HomePage;
import com.evmevex.yx.databinding.HomePageItemHorizontalBinding;
import com.evmevex.yx.databinding.HomePageItemVerticalBinding;
import com.evmevex.yx.utils.Utils;

public class HomePageItemAdapter extends RecyclerView.Adapter {
    /**
     * The styleType values this adapter understands; they double as view type ids.
     */
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    /**
     * Used both to inflate rows and to start the product web page on a tap.
     */
    private Context context;
    private HomePage.ProductCatDTO productCatDTO;


    public HomePageItemAdapter(Context context, HomePage.ProductCatDTO productCatDTO) {
        this.context = context;
        this.productCatDTO = productCatDTO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        HorizontalViewHolder horizontalViewHolder = null;
        VerticalViewHolder verticalViewHolder = null;
        RecyclerView.ViewHolder viewHolder = null;
        // The layout is chosen by styleType rather than viewType; the two are equal because
        // getItemViewType returns styleType.
        switch (productCatDTO.styleType) {
            case VERTICAL:
                HomePageItemVerticalBinding verticalBinding = DataBindingUtil.inflate(inflater, R.layout.home_page_item_vertical, parent, false);
                verticalViewHolder = new VerticalViewHolder(verticalBinding);
                viewHolder = verticalViewHolder;
                break;
            case HORIZONTAL:
                HomePageItemHorizontalBinding horizontalBinding = DataBindingUtil.inflate(inflater, R.layout.home_page_item_horizontal, parent, false);
                horizontalViewHolder = new HorizontalViewHolder(horizontalBinding);
                viewHolder = horizontalViewHolder;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (productCatDTO.styleType==VERTICAL){
            // Each vertical row holds two products: row 0 shows indices 0 and 1, and row 3 shows 6
            // and 7.
            int left = position * 2;
            int right = left + 1;
            VerticalViewHolder verticalViewHolder = (VerticalViewHolder) holder;
            verticalViewHolder.verticalBinding.setProductLeft(productCatDTO.productList.get(left));
            // With an odd product count the last row has no right product, so its right half is
            // hidden; a full row shows it again, so a recycled holder never keeps it hidden.
            if (right < productCatDTO.productList.size()) {
                verticalViewHolder.verticalBinding.setProductRight(productCatDTO.productList.get(right));
                verticalViewHolder.verticalBinding.clRight.setVisibility(View.VISIBLE);
            } else {
                verticalViewHolder.verticalBinding.clRight.setVisibility(View.GONE);
            }

            // The listeners capture this bind's left and right indices and replace any listener
            // from an earlier bind, so a recycled holder opens the product it now shows.
            verticalViewHolder.verticalBinding.clLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.startWeb(context,productCatDTO.productList.get(left).name,
                            "https://shop.example/app/index/item/"+productCatDTO.productList.get(left).id);
                }
            });
            // This listener is set even when the right half is hidden; a GONE view receives no
            // taps.
            verticalViewHolder.verticalBinding.clRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.startWeb(context,productCatDTO.productList.get(right).name,
                            "https://shop.example/app/index/item/"+productCatDTO.productList.get(right).id);
                }
            });
        }else {
            HorizontalViewHolder horizontalViewHolder = (HorizontalViewHolder) holder;
            // Horizontal rows map one to one, so the position is the product index.
            horizontalViewHolder.horizontalBinding.setProduct(productCatDTO.productList.get(position));
            horizontalViewHolder.horizontalBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.startWeb(context,productCatDTO.productList.get(position).name,
                            "https://shop.example/app/index/item/"+productCatDTO.productList.get(position).id);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so a RecyclerView holds only one kind of holder per
        // adapter.
        return productCatDTO.styleType;
    }

    @Override
    public int getItemCount() {
        // A styleType other than the two known values gives zero rows.
        int count = 0;
        switch (productCatDTO.styleType) {
            case HORIZONTAL:
                count = productCatDTO.productList.size();
                break;
            case VERTICAL:
                // Rounds up so an odd count gets a final half row: 5 products give (5 + 1) / 2 = 3
                // rows, and 4 give 2.
                count = (productCatDTO.productList.size() + 1) / 2;
                break;
        }
        return count;
    }

    /**
     * Holds the binding of a two-product row, whose halves are clLeft and clRight.
     */
    class VerticalViewHolder extends RecyclerView.ViewHolder {
        HomePageItemVerticalBinding verticalBinding;

        public VerticalViewHolder(HomePageItemVerticalBinding verticalBinding) {
            super(verticalBinding.getRoot());
            this.verticalBinding = verticalBinding;
        }
    }

    /**
     * Holds the binding of a one-product row; its root view takes the tap.
     */
    class HorizontalViewHolder extends RecyclerView.ViewHolder {
        HomePageItemHorizontalBinding horizontalBinding;

        public HorizontalViewHolder(HomePageItemHorizontalBinding horizontalBinding) {
            super(horizontalBinding.getRoot());
            this.horizontalBinding = horizontalBinding;
        }
    }
}
