/*
 * A share sheet on the bottom edge shows the user's share card, can save it as a PNG in a folder
 * on external storage and then registers the file with the media store. The constructor binds the
 * layout to the mine view model, wires cancel, save and close, and shows the window at once.
 * setStoreShare fills the avatar, the nickname line and the QR code with Glide, and showStoreShare
 * and hideStoreShare toggle the store-share panel. Saving renders the message panel into a bitmap,
 * names the file after the nickname line and reports the outcome with a toast.
 */
package com.evmevex.yx.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evmevex.yx.R;
import com.evmevex.yx.activity.ui.main.MineViewModel;
import com.evmevex.yx.bean.UserShare;
import com.evmevex.yx.databinding.ShareLayoutBinding;
import com.evmevex.yx.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareWindow extends PopupWindow {
    Context context;

    MineViewModel mineViewModel;
    ShareLayoutBinding binding;
    /**
     * Kept from setStoreShare; the save path takes the name from the text view, not from this
     * field.
     */
    UserShare userShare;
    public ShareWindow(Context context, MineViewModel mineViewModel){
        super(context);
        this.context = context;
        this.mineViewModel = mineViewModel;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.share_layout,null,false);
        binding.setVm(mineViewModel);
        this.setContentView(binding.getRoot());
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x33000000));
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.show();
        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("保存图片");
                // Sized from the panel's laid-out width and height; a zero width or height makes
                // createBitmap throw IllegalArgumentException.
                Bitmap bitmap = Bitmap.createBitmap(binding.clMessage.getWidth(),binding.clMessage.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Paints the panel as it is on screen, so images still loading are captured as
                // currently drawn.
                binding.clMessage.draw(canvas);
                // The nickname text becomes the file name; path separators and reserved
                // characters in it are replaced, so the file stays in its folder.
                save2Album(bitmap,binding.tvName.getText().toString().replaceAll("[\\\\/:*?\"<>|]", "_"));
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Close only hides the store-share panel; the popup itself stays open.
                binding.rlShareStore.setVisibility(View.GONE);
            }
        });
    }

    public void show(){
        super.showAtLocation(((Activity) context).getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
    }

    public void showStoreShare(){
        this.binding.rlShareStore.setVisibility(View.VISIBLE);
    }

    public void hideStoreShare(){
        this.binding.rlShareStore.setVisibility(View.GONE);
    }

    /**
     * userShare must be non-null. The avatar loads circle-cropped, falls back to the default head
     * image on error and is disk-cached in both source and transformed form. The QR code loads
     * with no extra options.
     */
    public void setStoreShare(UserShare userShare){
        this.userShare = userShare;
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.error(R.mipmap.default_head);
        mRequestOptions.transform(new CircleCrop());
        mRequestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(userShare.getAvatar_url()).apply(mRequestOptions).into(binding.ivProfile);
        // The nickname gets a fixed suffix, and this whole text later becomes the saved file's
        // name.
        binding.tvName.setText(userShare.getNick_name()+"为您推荐");
        Glide.with(context).load(userShare.getQrcode()).into(binding.ivQrCode);
    }

    private void save2Album(Bitmap realBitmap, String shareName) {
        File file = null;
        // The sanitized share name plus the extension; for example, text "a/b:c" arrives as
        // "a_b_c" and gives "a_b_c.png".
        String fileName = shareName+".png";
        // Returns with no toast when external storage is not mounted, so the user sees nothing in
        // that case.
        if (!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
            return;
        }
        // From API 23 a runtime permission is needed. Without it the code requests it with code
        // 111 and leaves file null, so this save ends in the failure toast and the user must tap
        // save again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            } else {
                // The folder sits at the external storage root. The result of mkdirs is not
                // checked, so a failed creation shows up later as an IOException from
                // createNewFile or the stream.
                file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "yyxx");
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
        }else {
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "yyxx");
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        if(file!=null){
            File imageFile = new File(file,fileName );
            try {
                // An existing file is deleted rather than created. Either way the stream below
                // creates the file, so a repeated name replaces the earlier image.
                if (!imageFile.exists()) {
                    imageFile.createNewFile();
                } else {
                    imageFile.delete();
                }
                try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                    // reset the VM policy so the file:// URI can be broadcast later
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                    }
                    // PNG bytes, as the file name says; the stream is closed even if writing fails.
                    realBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
                // Reached only after the try-with-resources has closed the stream, so the media
                // store reads a complete file.
                onSaveSuccess(imageFile);
            } catch (IOException e) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Posted to the UI thread; the toast appends the exception text to the
                        // failure message.
                        Toast.makeText(context,"保存失败"+e.toString(),Toast.LENGTH_SHORT).show();
                    }
                });

                e.printStackTrace();
            }
        }else {
            // Reached when permission was missing and has just been requested, or on pre-23
            // devices only if file stayed null.
            Toast.makeText(context,"授权失败！",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs on the UI thread: it copies the image into the media store, broadcasts a scan request
     * with a file URI, then shows the success toast.
     */
    private void onSaveSuccess(File imageFile) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // insertImage adds its own entry to the gallery. A FileNotFoundException here
                    // is only printed, and the broadcast and success toast still follow.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(),
                            imageFile.getName(), null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
