/*
 * Lets the user edit a nickname passed in the "nickName" intent extra. The value seeds an
 * UpdateNickNameViewModel bound to the layout, and the activity observes that model's isSuccess
 * LiveData. A true result shows a success toast and closes the screen. A false result shows a
 * failure toast and leaves the screen open for another try.
 */
package com.evmevex.yx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.evmevex.yx.R;
import com.evmevex.yx.databinding.ActivityUpdateNickNameBinding;
import com.evmevex.yx.utils.StatusBarUtil;
import com.evmevex.yx.viewmodel.UpdateNickNameViewModel;

public class UpdateNickNameActivity extends BaseActivity {

    ActivityUpdateNickNameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.c_ffffff);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_update_nick_name);
        Intent intent=getIntent();
        TextView tvTitle=binding.title.findViewById(R.id.tv_title);
        tvTitle.setText("修改昵称");
        UpdateNickNameViewModel updateNickNameViewModel=new UpdateNickNameViewModel();
        String nickName=intent.getStringExtra("nickName");
        // The same starting value goes to both the editable nickname and the old nickname, so the
        // model holds the original next to the one being edited.
        updateNickNameViewModel.setNickName(nickName);
        updateNickNameViewModel.setOldNickName(nickName);
        binding.setVm(updateNickNameViewModel);
        Observer<Boolean> observer=new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                //如果修改成功那么
                if(aBoolean){
                    Toast.makeText(UpdateNickNameActivity.this,"修改昵称成功",Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    Toast.makeText(UpdateNickNameActivity.this,"修改昵称失败",Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Observing with this activity as the lifecycle owner delivers results only while the
        // screen is active and removes the observer when it is destroyed.
        updateNickNameViewModel.getIsSuccess().observe(this,observer);
        binding.title.findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
