/*
 * A full-screen dimmed popup drops from the top of the activity with a title bar, a back icon, a
 * scan icon and a dealer icon. The constructor inflates the layout, looks up the views, routes the
 * three icons' clicks to onClick and shows the window at once. A tap on the dim area dismisses it,
 * while taps on the content panel are absorbed. The scan icon asks for camera and storage-read
 * permission and starts the capture activity only when both are granted.
 */
package com.evmevex.yx.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.evmevex.yx.R;
import com.evmevex.yx.activity.YYCaptureActivity;
import com.evmevex.yx.activity.ui.main.MineViewModel;
import com.evmevex.yx.utils.Utils;

import java.util.List;

public class HomeWindow extends PopupWindow implements View.OnClickListener {

    Context context;
    MineViewModel mineViewModel;

    View back;
    View sweep;
    View iv_dealer;
    TextView tv_title;
    View cl_content;

    @Override
    public void onClick(View itemView) {
        // Dispatches on the clicked view's id; any other id falls through and does nothing.
        int id = itemView.getId();
        if(id==R.id.iv_dealer){
            // Opens a fixed web page through Utils.startWeb and leaves the popup open.
            Utils.startWeb(context,"经销商查询","https://agent-lookup.example/app/index/verify_agent");
        }else if(id==R.id.iv_sweep){
            // The clicked view's context must be a FragmentActivity, which PermissionX needs to
            // run the request; another context fails the cast.
            FragmentActivity activity = ((FragmentActivity) itemView.getContext());
            PermissionX.init(activity)
                    .permissions(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                    .onExplainRequestReason(new ExplainReasonCallback() {
                        @Override
                        public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {

                        }
                    })
                    .onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {

                        }
                    })
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                            // Runs only when every requested permission is granted; a partial
                            // grant starts nothing.
                            if(allGranted){
                                Intent intent = new Intent(itemView.getContext(),
                                        YYCaptureActivity.class);
                                // Started from the activity, so the scan result comes back to that
                                // activity's onActivityResult under request code 1111, not to this
                                // popup.
                                activity.startActivityForResult(intent,1111);
                            }
                        }
                    });
        }else if(id==R.id.iv_title_left){
            // The back icon only closes the popup and starts nothing else.
            dismiss();
        }
    }

    public HomeWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.home_window_layout,null,false);
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Because the window fills the screen, closing on the dim area comes from the root click
        // listener below rather than from outside touches.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x33000000));
        tv_title = view.findViewById(R.id.tv_title);
        back = view.findViewById(R.id.iv_title_left);
        sweep = view.findViewById(R.id.iv_sweep);
        iv_dealer = view.findViewById(R.id.iv_dealer);
        cl_content = view.findViewById(R.id.cl_content);
        tv_title.setText(R.string.app_name);
        back.setOnClickListener(this);
        sweep.setOnClickListener(this);
        iv_dealer.setOnClickListener(this);
        // A tap anywhere on the root that no child consumes dismisses the popup.
        this.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // consume clicks on the content so they don't reach the dismissing root
        cl_content.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

            }
        });
        this.show();
    }

    public void show(){
        // Needs an Activity context for the decor root; Gravity.TOP with zero offsets pins the
        // full-screen window to the top edge.
        super.showAtLocation(((Activity) context).getWindow().getDecorView().getRootView(), Gravity.TOP, 0, 0);
    }
}
