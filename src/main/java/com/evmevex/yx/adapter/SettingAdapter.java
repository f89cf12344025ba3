/*
 * Lists setting items from setting_item through data binding, grouped three to a block by a
 * separator line. Taps are forwarded to SettingActivity.SettingCallBack as the tapped row's
 * position, so the callback decides what each row does. The item list is held by reference, and
 * setSettingItemList replaces it without notifying the RecyclerView, so a redraw has to be
 * triggered by the caller.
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
import com.evmevex.yx.activity.SettingActivity;
import com.evmevex.yx.bean.SettingItem;
import com.evmevex.yx.databinding.SettingItemBinding;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingViewHolder> {
    private List<SettingItem> settingItemList;
    private Context context;
    /**
     * Receives only the position of a tapped row; mapping it back to an item is the callback's
     * job.
     */
    private SettingActivity.SettingCallBack settingCallBack;
    public SettingAdapter(List<SettingItem> settingItemList, Context context, SettingActivity.SettingCallBack settingCallBack) {
        this.settingItemList = settingItemList;
        this.context=context;
        this.settingCallBack = settingCallBack;
    }

    public List<SettingItem> getSettingItemList() {
        return settingItemList;
    }

    public void setSettingItemList(List<SettingItem> settingItemList) {
        this.settingItemList = settingItemList;
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      SettingItemBinding settingItemBinding= DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.setting_item, parent,false);
        return new SettingViewHolder(settingItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
        holder.settingItemBinding.setSetting(settingItemList.get(position));
        // The listener captures the position from this bind and replaces the one a recycled holder
        // had, so it reports the row now shown.
        holder.settingItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingCallBack.onClickItem(position);
            }
        });
        // Shows a separator after every third item, at positions 2, 5, 8 and so on, and hides it
        // elsewhere, so a recycled holder does not keep one.
        if ((position+1)%3==0){
            holder.settingItemBinding.viewCutLine.setVisibility(View.VISIBLE);
        } else {
            holder.settingItemBinding.viewCutLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return settingItemList==null?0:settingItemList.size();
    }

    class SettingViewHolder extends RecyclerView.ViewHolder{
        SettingItemBinding settingItemBinding;
        public SettingViewHolder(@NonNull SettingItemBinding settingItemBinding) {
            super(settingItemBinding.getRoot());
            this.settingItemBinding=settingItemBinding;
        }
    }
}
