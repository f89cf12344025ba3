/*
 * Shows the settings screen as a list of rows built by Utils.getSettingItem, with the version row
 * and cache-size row filled in before the list is handed to SettingAdapter. The adapter reports a
 * tapped row's position through settingCallBack, and the switch there opens a screen, a web page,
 * a cache-clearing dialog or an update check for that position. The logout button confirms first,
 * then drops the token, closes the main screen and opens LoginActivity. The row order from
 * Utils.getSettingItem must match the switch positions, because indices 6 and 7 are also written
 * directly in onCreate.
 */
package com.evmevex.yx.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evmevex.yx.MyApplication;
import com.evmevex.yx.R;
import com.evmevex.yx.adapter.SettingAdapter;
import com.evmevex.yx.bean.APPUpdate;
import com.evmevex.yx.bean.Result;
import com.evmevex.yx.bean.SettingItem;
import com.evmevex.yx.databinding.ActivitySettingBinding;
import com.evmevex.yx.service.NetWorkManager;
import com.evmevex.yx.service.ResponseCallBack;
import com.evmevex.yx.utils.CacheUtils;
import com.evmevex.yx.utils.StatusBarUtil;
import com.evmevex.yx.utils.Utils;
import com.evmevex.yx.view.UpdateWindow;
import com.evmevex.yx.viewmodel.SettingViewModel;

import java.util.List;

public class SettingActivity extends BaseActivity {

    ActivitySettingBinding activitySettingBinding;
    SettingViewModel settingViewModel;
    SettingAdapter settingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.c_ffffff);
        activitySettingBinding= DataBindingUtil.setContentView(this,R.layout.activity_setting);
        settingViewModel=new SettingViewModel();
        init();
        activitySettingBinding.setVm(settingViewModel);
        List<SettingItem> settingItemList=Utils.getSettingItem();
        // Index 7 is the row whose tap runs update(), so it shows the installed version name;
        // reordering the list would put this text on another row.
        settingItemList.get(7).content="当前版本 "+Utils.getVersionName(this);
        try {
            // If measuring the cache throws, the row keeps the content given by getSettingItem and
            // the screen still opens.
            settingItemList.get(6).content=CacheUtils.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // settingCallBack is a field initializer, so it is already assigned when onCreate runs,
        // and the adapter can call back with row positions.
        settingAdapter=new SettingAdapter(settingItemList,this,settingCallBack);
        activitySettingBinding.rvSetting.setLayoutManager(mLayoutManager);
        activitySettingBinding.rvSetting.setAdapter(settingAdapter);
    }

    private void init(){
        // Logout only runs from the positive button; the dialog is made non-cancelable, so back or
        // an outside touch cannot dismiss it, and only the two buttons close it.
        activitySettingBinding.btnExitAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                builder.setTitle("提示");
                builder.setMessage("是否退出当前账号");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitAccount();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();
            }
        });
        // The title bar is an included layout, so its title text and back arrow are found by id
        // inside it.
        TextView tvTitle=activitySettingBinding.title.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.setting);
        activitySettingBinding.title.findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Clears the token held by the NetWorkManager singleton, finishes the main activity kept in
     * MyApplication, and finishes this screen after starting login, so back from login does not
     * return to either screen.
     */
    private void exitAccount(){
        NetWorkManager.getInstance().token=null;
        MyApplication.mainActivity.finish();
        Intent intent=new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * position is the adapter row index; a position with no case is ignored.
     */
    SettingCallBack settingCallBack=new SettingCallBack() {
        @Override
        public void onClickItem(int position) {
            switch (position){
                case 0:startPersonal();break;
                case 1:Utils.startWeb(SettingActivity.this,"经销商信息","https://www.vendor.example/app/index/set/user");break;
                case 2:Utils.startWeb(SettingActivity.this,"账号管理","https://www.vendor.example/app/index/set/manager_account");break;
                case 3:Utils.startWeb(SettingActivity.this,"注册协议","https://www.vendor.example/app/index/regist_agreement");break;
                case 4:Utils.startWeb(SettingActivity.this,"隐私协议","https://www.vendor.example/app/index/privacy_agreement");break;
                case 5:Utils.startWeb(SettingActivity.this,"营业执照","https://www.vendor.example/app/index/b_license");break;
                case 6:
                    AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("是否清理缓存");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The size is measured again after clearing, so the row shows whatever
                            // is left rather than a fixed zero; notifyDataSetChanged then redraws
                            // the list.
                            CacheUtils.clearAllCache(SettingActivity.this);
                            try {
                                settingAdapter.getSettingItemList().get(position).content=CacheUtils.getTotalCacheSize(SettingActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            settingAdapter.notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    // Unlike the logout dialog, this one keeps the default cancelable behaviour.
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    break;
                case 7:
                    update();
                    break;
                case 8:Utils.startWeb(SettingActivity.this,"意见反馈","https://www.vendor.example/app/index/feedback");break;
            }
        }
    };

    private void startPersonal(){
        Intent intent=new Intent(this,PersonalDetailsActivity.class);
        startActivity(intent);
    }

    public interface SettingCallBack {
        void onClickItem(int position);
    }

    /**
     * Asks the server for the latest release, and only a statusCode of 200 is acted on. The local
     * version name is compared to getEdition() as plain strings, so any difference shows
     * UpdateWindow: "1.2.0" against "1.2.1" opens it, and equal strings show the already-latest
     * toast. onFail and other status codes show nothing.
     */
    public void update(){
        NetWorkManager.getInstance().update(new ResponseCallBack<Result<APPUpdate>>() {

            @Override
            public void onSuccess(Result<APPUpdate> result) {
                if(result.statusCode==200){
                    if(!TextUtils.equals(Utils.getVersionName(SettingActivity.this),result.data.getEdition())){
                        new UpdateWindow(SettingActivity.this, result.data).show();
                    }else{
                        Toast.makeText(SettingActivity.this,"已经是最新版本了",Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void startProgress() {

            }

            @Override
            public void cancelProgress() {

            }
        });
    }
}
