/*
 * Lists messages, inflating message_item through data binding for each row and handing the row its
 * message object. The list is held by reference. setDataDTOS swaps it without notifying the
 * RecyclerView, so the caller has to call a notify method afterwards for the change to show.
 */
package com.evmevex.yx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evmevex.yx.R;
import com.evmevex.yx.bean.YYMessage;
import com.evmevex.yx.databinding.MessageItemBinding;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {
    private List<YYMessage.NewsListDTO.DataDTO> dataDTOS;
    private Context context;
    /**
     * Created once in the constructor from the context and reused for every row.
     */
    LayoutInflater inflater;

    public List<YYMessage.NewsListDTO.DataDTO> getDataDTOS() {
        return dataDTOS;
    }

    public void setDataDTOS(List<YYMessage.NewsListDTO.DataDTO> dataDTOS) {
        this.dataDTOS = dataDTOS;
    }

    public MessageAdapter(Context context, List<YYMessage.NewsListDTO.DataDTO> dataDTOS) {
        this.context = context;
        this.dataDTOS = dataDTOS;
        this.inflater=LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MessageItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.message_item, parent, false);
        return new MessageHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
          // Binding only sets the message; the layout reads the fields it shows from it.
          YYMessage.NewsListDTO.DataDTO dto = dataDTOS.get(position);
          holder.itemBinding.setMessage(dto);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return dataDTOS==null?0:dataDTOS.size();
    }

    class MessageHolder extends RecyclerView.ViewHolder {
        /**
         * Binding of one message row, kept so each rebind only swaps the bound message.
         */
        MessageItemBinding itemBinding;

        public MessageHolder(@NonNull MessageItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }

    }
}
