/*
 * Hosts the five-tab bottom navigation shell: onCreate ties the BottomNavigationView to a
 * NavController, opens the tab named by the launching intent's "type" extra, then fetches badge
 * counts, the user's level and id, and update info. Later intents go through the same tab routing
 * in onNewIntent. Tab clicks pass through a custom listener that refreshes the badge counts before
 * each navigation. Badge views are created lazily and kept in fields, so later refreshes only
 * change their text and visibility. The activity also handles scan results and a double-press back
 * exit, and stores itself in the static MyApplication.mainActivity.
 */
package com.evmevex.yx.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.evmevex.yx.MyApplication;
import com.evmevex.yx.R;
import com.evmevex.yx.bean.APPUpdate;
import com.evmevex.yx.bean.BarData;
import com.evmevex.yx.bean.Result;
import com.evmevex.yx.bean.User;
import com.evmevex.yx.databinding.MainActivityBinding;
import com.evmevex.yx.service.NetWorkManager;
import com.evmevex.yx.service.ResponseCallBack;
import com.evmevex.yx.utils.Logger;
import com.evmevex.yx.utils.StatusBarUtil;
import com.evmevex.yx.utils.Utils;
import com.evmevex.yx.view.UpdateWindow;

public class MainActivity extends AppCompatActivity{
    /**
     * Time of the last back press that armed the exit; it starts at 0, so the first press always
     * falls outside the 3000 ms window.
     */
    private long lastTime;
    MainActivityBinding dataBinding;
    NavController navController;
    /**
     * Static, so one value is shared by every instance; it stays 0 until getMine returns status
     * 200.
     */
    public static int levelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏标题栏
        getSupportActionBar().hide();
        StatusBarUtil.setStatusBarMode(this,true,R.color.c_ffffff);
        super.onCreate(savedInstanceState);
        MyApplication.mainActivity=this;
        dataBinding= DataBindingUtil.setContentView(this,R.layout.main_activity);
        // A null tint list leaves the icons in their own drawable colours instead of tinting them
        // by selection state.
        dataBinding.bnvView.setItemIconTintList(null);
        // Labels show on every item, not only on the selected one.
        dataBinding.bnvView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // Listing all five tabs as top-level destinations keeps the action bar from showing an Up
        // arrow on any of them.
        AppBarConfiguration appBarConfiguration=new AppBarConfiguration.Builder(
                R.id.nav_home,R.id.nav_goods,R.id.nav_message,R.id.nav_shoppingbag,R.id.nav_mine
        ).build();

        navController= Navigation.findNavController(this,R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this,navController,appBarConfiguration);
        NavigationUI.setupWithNavController(dataBinding.bnvView,navController);
        Intent intent=getIntent();
        // type is the tab position 0 to 4 in menu order and item is forwarded only to the goods
        // tab; both default to 0, and type must be a valid menu index because getItem(type) runs
        // before the switch.
        int type=intent.getIntExtra("type",0);
        int item=intent.getIntExtra("item",0);
        dataBinding.bnvView.getMenu().getItem(type).setChecked(true);
        switch (type){
            // Type 0 navigates nowhere here, leaving the graph's first destination showing;
            // onNewIntent handles this case differently.
            case 0:
                break;
            case 1://跳转到商货
                Bundle bundle=new Bundle();
                bundle.putInt("item",item);
                navController.navigate(R.id.nav_goods,bundle);
                break;
            case 2://跳转到消息
                navController.navigate(R.id.nav_message);
                break;
            case 3://跳转到购物车
                navController.navigate(R.id.nav_shoppingbag);
                break;
            case 4://跳转到我的
                navController.navigate(R.id.nav_mine);
                break;
        }
        // This replaces the listener installed by setupWithNavController, so every tab click is
        // routed by the switch below.
        dataBinding.bnvView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Tapping the tab that is already checked does nothing and also skips the badge
                // refresh.
                if(item.isChecked()){
                    return false;
                }
                initBarData();
                switch (item.getItemId()){
                    case R.id.nav_home:
                        navController.navigate(R.id.nav_home);
                        break;
                    case R.id.nav_goods:
                        navController.navigate(R.id.nav_goods);
                        break;
                    case R.id.nav_message:
                        navController.navigate(R.id.nav_message);
                        break;
                    case R.id.nav_shoppingbag:
                        navController.navigate(R.id.nav_shoppingbag);
                        break;
                    case R.id.nav_mine:
                        navController.navigate(R.id.nav_mine);
                        break;
                }
                // Returning false tells the view not to select the item itself, so it is checked
                // here by hand after navigating.
                item.setChecked(true);
                Logger.e("menu"+item.getItemId());
                return false;
            }

        });
        initBarData();
        initLevelId();
        update();
    }

    private void initLevelId() {
        // Only status 200 changes state; failures and the progress callbacks are ignored, leaving
        // levelId and uid as they were.
        NetWorkManager.getInstance().getMine(new ResponseCallBack<Result<User>>() {
            @Override
            public void onSuccess(Result<User> result) {
                if(result.statusCode==200){
                    levelId=result.data.user.levelId;
                    // uid is kept as the decimal string of the numeric user id on the shared
                    // NetWorkManager instance.
                    NetWorkManager.getInstance().uid=String.valueOf(result.data.user.id);
                }
            }

            @Override
            public void cancelProgress() {

            }

            @Override
            public void startProgress() {

            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    public void  initBarData(){
        // Runs at start-up and before every tab switch; a non-200 status or a failure leaves the
        // badges as they are.
        NetWorkManager.getInstance().barData(new ResponseCallBack<Result<BarData>>() {
            @Override
            public void cancelProgress() {

            }

            @Override
            public void startProgress() {

            }

            @Override
            public void onSuccess(Result<BarData> result) {
                if(result.statusCode==200) {
                    setBarData(result.data);
                }
            }

            @Override
            public void onFail(String msg) {

            }

        });
    }
    View badge_msg;
    View badge_car;
    TextView tv_msg;
    TextView tv_shop;
    private void setBarData(BarData barData) {
        // The BottomNavigationView's first child is its menu view, whose children are the item
        // views in menu order: index 2 is the message tab and index 3 the shopping bag.
        BottomNavigationMenuView bnmv = (BottomNavigationMenuView) dataBinding.bnvView.getChildAt(0);
        //为消息Menu设置Badge
        if (barData.getNewsNum() > 0) {
            Logger.e("msg>0");
                BottomNavigationItemView menuItemView =
                        (BottomNavigationItemView) bnmv.getChildAt(2);
                // The badge is inflated once and added to the item view; later calls reuse it, so
                // repeated refreshes never stack badges.
                if(badge_msg==null){
                    badge_msg = LayoutInflater.from(this).inflate(R.layout.badge, bnmv, false);
                    menuItemView.addView(badge_msg);
                }
                if(tv_msg==null){
                    tv_msg = badge_msg.findViewById(R.id.tv_msg_count);
                }
                tv_msg.setVisibility(View.VISIBLE);
                // Counts above 99 are capped in the text: 150 shows "99+", while 7 shows "7".
                if(barData.getNewsNum()>99){
                    tv_msg.setText("99+");
                }else{
                    tv_msg.setText(""+barData.getNewsNum());
                }
        } else {
            Logger.e("msg<0");
            //否则隐藏Badge
            if (tv_msg != null) {
                Logger.e("gone msg");
                tv_msg.setVisibility(View.GONE);
            }
        }
        if(barData.getCarNum()>0){
            BottomNavigationItemView menuItemView =
                    (BottomNavigationItemView) bnmv.getChildAt(3);
            if(badge_car==null){
                badge_car= LayoutInflater.from(this).inflate(R.layout.badge, bnmv, false);
                menuItemView.addView(badge_car);
            }
            // Unlike tv_msg, the cart text view is looked up on every positive refresh, though it
            // is found inside the same cached badge each time.
            tv_shop= badge_car.findViewById(R.id.tv_msg_count);
            tv_shop.setVisibility(View.VISIBLE);
            if(barData.getCarNum()>99){
                tv_shop.setText("99+");
            }else{
                tv_shop.setText(""+barData.getCarNum());
            }
        }else{
            if(tv_shop!=null){
                tv_shop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same routing as onCreate, except type 0 navigates home explicitly, since an existing
        // instance may be showing another tab.
        int type=intent.getIntExtra("type",0);
        int item=intent.getIntExtra("item",0);
        dataBinding.bnvView.getMenu().getItem(type).setChecked(true);
        switch (type){
            case 0://跳转到首页
                navController.navigate(R.id.nav_home);
                break;
            case 1://跳转到商货
                Bundle bundle=new Bundle();
                bundle.putInt("item",item);
                navController.navigate(R.id.nav_goods,bundle);
                break;
            case 2://跳转到消息
                navController.navigate(R.id.nav_message);
                break;
            case 3://跳转到购物车
                navController.navigate(R.id.nav_shoppingbag);
                break;
            case 4://跳转到我的
                navController.navigate(R.id.nav_mine);
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Looks the controller up again instead of using the field; both come from the same nav
        // host fragment.
        NavController navController=Navigation.findNavController(this,R.id.nav_host_fragment);
        return navController.navigateUp() ;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1111 is the scan request, and its result string is appended, encoded, to the
        // lookup URL.
        if(requestCode==1111&&data!=null){
            String code=data.getStringExtra("SCAN_RESULT");
            Logger.e("二维码返回结果为："+code);
            Toast.makeText(this,"二维码："+code,Toast.LENGTH_SHORT).show();
            //跳转到防伪查询
            Utils.startWeb(this,"防伪查询","https://antifake.example/app/index/anti/"+Uri.encode(code));
        }
        // Calling super after the scan check lets FragmentActivity still dispatch results that
        // belong to its fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
            long thisTime=System.currentTimeMillis();
            // Two presses within 3000 ms finish the activity: a press at 10000 ms arms the window,
            // one at 12500 ms (2500 ms later) exits, while one at 13500 ms re-arms it and shows
            // the hint again.
            if(thisTime-lastTime<3000){
                finish();
            }else{
                lastTime=thisTime;
                Toast.makeText(this,"再按一次返回键退出",Toast.LENGTH_LONG).show();
            }
            // The back key is always consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    public void update(){
        NetWorkManager.getInstance().update(new ResponseCallBack<Result<APPUpdate>>() {
            @Override
            public void startProgress() {

            }

            @Override
            public void onSuccess(Result<APPUpdate> result) {
                if(result.statusCode!=200){
                    return;
                }
                // Any mismatch between the installed version name and the server's edition shows
                // the dialog, whichever is newer; TextUtils.equals treats two nulls as equal.
                if(!TextUtils.equals(Utils.getVersionName(MainActivity.this),result.data.getEdition())){
                    new UpdateWindow(MainActivity.this,result.data).show();
                }

            }

            @Override
            public void cancelProgress() {

            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
