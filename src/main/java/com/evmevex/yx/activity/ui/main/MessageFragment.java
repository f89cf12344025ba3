/*
 * Shows the message centre. A MessageViewModel created by the fragment loads a YYMessage, and each
 * update either fills the message list or shows the empty-state views, then sets three unread
 * badges. Loading runs when the view model is built and again at every onStart. Both the observer
 * and onStart cast the host to MainActivity to refresh its bar data, so this fragment must sit in
 * a MainActivity.
 */
package com.evmevex.yx.activity.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evmevex.yx.R;
import com.evmevex.yx.activity.MainActivity;
import com.evmevex.yx.adapter.MessageAdapter;
import com.evmevex.yx.bean.YYMessage;
import com.evmevex.yx.databinding.MessageFragmentBinding;
import com.evmevex.yx.utils.Logger;
import com.evmevex.yx.utils.StatusBarUtil;

public class MessageFragment extends Fragment {

    private MessageViewModel mViewModel;
    MessageFragmentBinding binding;
    MessageAdapter adapter;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarMode(getActivity(), true, R.color.c_ffffff);

        binding = DataBindingUtil.inflate(inflater, R.layout.message_fragment, container, false);


        // Made directly, so on first display loadMessage runs twice: once in the constructor and
        // once in onStart.
        mViewModel = new MessageViewModel();
        // Begins with no data; rows are supplied later through setDataDTOS.
        adapter = new MessageAdapter(getContext(),null);
        Observer<YYMessage> observer = new Observer<YYMessage>() {
            @Override
            public void onChanged(YYMessage yyMessage) {
                ((MainActivity)getActivity()).initBarData();
                // Null or empty news data switches to the empty-state image and text and hides the
                // list; the adapter then keeps whatever rows it already had.
                if (yyMessage.newsList.data!=null&&yyMessage.newsList.data.size()>0){
                    binding.ivNothingMessage.setVisibility(View.GONE);
                    binding.tvNotingMessage.setVisibility(View.GONE);
                    binding.rvMessage.setVisibility(View.VISIBLE);
                    adapter.setDataDTOS(yyMessage.newsList.data);
                    adapter.notifyDataSetChanged();
                }else {
                    binding.ivNothingMessage.setVisibility(View.VISIBLE);
                    binding.tvNotingMessage.setVisibility(View.VISIBLE);
                    binding.rvMessage.setVisibility(View.GONE);
                }
                Logger.e("message update");
                // The view model is bound to the layout on each update rather than once at
                // creation.
                binding.setVm(mViewModel);
                // Each badge shows its count only when it is above zero. For example, orderNum 3
                // shows "3", while 0 or a negative value hides the badge. The text is set either
                // way.
                if (yyMessage.orderNum>0){
                binding.tvHint1.setText(yyMessage.orderNum+"");
                binding.tvHint1.setVisibility(View.VISIBLE);}
                else{
                    binding.tvHint1.setText(yyMessage.orderNum+"");
                    binding.tvHint1.setVisibility(View.GONE);
                }
                if (yyMessage.cozyNum>0){
                binding.tvHint2.setText(yyMessage.cozyNum+"");
                binding.tvHint2.setVisibility(View.VISIBLE);
                }
                else{
                    binding.tvHint2.setText(yyMessage.cozyNum+"");
                    binding.tvHint2.setVisibility(View.GONE);
                }
                if (yyMessage.walletNum>0){
                binding.tvHint3.setText(yyMessage.walletNum+"");
                binding.tvHint3.setVisibility(View.VISIBLE);}
                else{
                    binding.tvHint3.setText(yyMessage.walletNum+"");
                    binding.tvHint3.setVisibility(View.GONE);
                }
            }
        };
        mViewModel.getMessage().observe(getViewLifecycleOwner(),observer);
        binding.rvMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvMessage.setAdapter(adapter);


        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen refreshes the messages and the host's
        // bar data.
        mViewModel.loadMessage();
        ((MainActivity)getActivity()).initBarData();

    }
}
