/*
 * Shows business-centre and order entries in one RecyclerView and picks a layout from each item's
 * type field: 1 gets the business layout and anything else the order layout. getItemViewType
 * returns the position itself, so onCreateViewHolder uses viewType as an index into the list to
 * decide which holder to build. Tapping any row opens a web page titled from the item's string
 * resource. Tapping an order row also clears its unread count and hides the count badge.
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
import com.evmevex.yx.bean.BusinessItem;
import com.evmevex.yx.databinding.BusinessItemBinding;
import com.evmevex.yx.databinding.OrdersItemBinding;
import com.evmevex.yx.utils.Utils;

import java.util.List;

public class BusinessCenterAdapter extends RecyclerView.Adapter{
    /**
     * Held by reference, not copied; getItemCount and every bind read it directly, so it must not
     * be null.
     */
    List<BusinessItem> data;
    Context context;
    public BusinessCenterAdapter(List<BusinessItem> data, Context context){
        this.data = data;
        this.context = context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        OrdersItemBinding ordersItemBinding=null;
        BusinessItemBinding businessItemBinding=null;
        BusinessViewHolder businessViewHolder =null;
        OrderViewHolder orderViewHolder=null;
        // viewType equals the position (see getItemViewType), so this reads the item that the new
        // holder will display.
        if (data.get(viewType).getType()==1){
            businessItemBinding = DataBindingUtil.inflate(inflater,R.layout.business_item,parent,false);
            businessViewHolder =new BusinessViewHolder(businessItemBinding);
        }else {
            ordersItemBinding = DataBindingUtil.inflate(inflater,R.layout.orders_item,parent,false);
            orderViewHolder =new OrderViewHolder(ordersItemBinding);
        }
        return data.get(viewType).getType()==1?businessViewHolder:orderViewHolder;
    }

    class BusinessViewHolder extends RecyclerView.ViewHolder {

        BusinessItemBinding businessItemBinding;

        BusinessItemBinding getBusinessItemBinding() {
            return businessItemBinding;
        }

        public BusinessViewHolder(BusinessItemBinding businessItemBinding) {
            super(businessItemBinding.getRoot());
            this.businessItemBinding = businessItemBinding;

        }
    }
    class OrderViewHolder extends RecyclerView.ViewHolder {

        OrdersItemBinding ordersItemBinding;

        OrdersItemBinding getOrdersItemBinding() {
            return ordersItemBinding;
        }

        public OrderViewHolder(OrdersItemBinding ordersItemBinding) {
            super(ordersItemBinding.getRoot());
            this.ordersItemBinding = ordersItemBinding;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means RecyclerView reuses a holder only for that
        // same position, so a holder's layout always matches its item's type.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BusinessItem item = data.get(position);
        // item and url are captured by the click listeners below, so a click uses the values from
        // this bind.
        String url = item.getWebUrl();
        if (data.get(position).getType()==1){//商家中心
            BusinessViewHolder businessViewHolder =(BusinessViewHolder) holder;
            businessViewHolder.businessItemBinding.setItem(data.get(position));
            businessViewHolder.businessItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getFunctionName is a string resource id, resolved here into the page title.
                    Utils.startWeb(v.getContext(),v.getContext().getResources().getString(item.getFunctionName()),url);
                }
            });
        }else {//我的订单
            OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
            orderViewHolder.ordersItemBinding.setItem(data.get(position));
            orderViewHolder.ordersItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.startWeb(v.getContext(),v.getContext().getResources().getString(item.getFunctionName()),url);
                    // Zeroing the count on the item means later binds do not show the badge again,
                    // because it is made visible only when the count is above 0.
                    item.setMessageCount(0);
                    orderViewHolder.ordersItemBinding.tvHint.setVisibility(View.GONE);
                }
            });
            // Example: a count of 3 shows the badge with the text 3, while a count of 0 leaves the
            // badge as it already was.
            if (item.getMessageCount()>0){
                orderViewHolder.ordersItemBinding.tvHint.setVisibility(View.VISIBLE);
                orderViewHolder.ordersItemBinding.tvHint.setText(""+item.getMessageCount());

            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
