/*
 * Shows and edits the user's profile: a PersonalDetailsViewModel supplies LiveData that rebinds
 * the layout and loads the avatar through Glide. Photos come back through onActivityResult, either
 * from the camera (request 100), whose output path the view model holds, or from a picker (request
 * 200), whose Uri is resolved to a file path before the view model uploads it. Because the view
 * model is rebuilt with the activity, its camera path is saved in onSaveInstanceState and restored
 * into photoPath, which onActivityResult checks first.
 */
package com.evmevex.yx.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evmevex.yx.R;
import com.evmevex.yx.bean.PersonalDetails;
import com.evmevex.yx.databinding.ActivityPersonalDetailsBinding;
import com.evmevex.yx.utils.Logger;
import com.evmevex.yx.utils.StatusBarUtil;
import com.evmevex.yx.viewmodel.PersonalDetailsViewModel;

public class PersonalDetailsActivity extends BaseActivity {
    PersonalDetailsViewModel viewModel;
    ActivityPersonalDetailsBinding personalDetailsBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this,true,R.color.c_ffffff);
        personalDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_personal_details);
        // Built with new rather than through a ViewModelProvider, so each recreated activity gets
        // a fresh instance that keeps no earlier state.
        viewModel = new PersonalDetailsViewModel();
        Observer<PersonalDetails> observer=new Observer<PersonalDetails>() {
            @Override
            public void onChanged(PersonalDetails personalDetails) {
                // The view model is bound on every change, before the avatar check, so the other
                // fields update even when no avatar URL is set.
                personalDetailsBinding.setVm(viewModel);
                if(personalDetails!=null&&!TextUtils.isEmpty(personalDetails.avatarUrl)){
                    // A null details object or empty URL leaves the current image; otherwise the
                    // avatar is circle-cropped, cached on disk in both source and transformed
                    // form, and replaced by default_head if loading fails.
                    RequestOptions options=new RequestOptions();
                    options.error(R.mipmap.default_head);
                    options.transform(new CircleCrop());
                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(PersonalDetailsActivity.this).load(personalDetails.avatarUrl).apply(options).into(personalDetailsBinding.ivProfile);
                }

            }
        };
        viewModel.getPersonalDetails().observe(this,observer);
        // The back icon inside the included title layout closes the screen.
        View view = personalDetailsBinding.title.findViewById(R.id.iv_title_left);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 returns from the camera; a cancelled capture uploads nothing. A path restored
        // after process death is preferred over the view model's path, which is then empty.
        if(requestCode==100&&resultCode==RESULT_OK){
            if(!TextUtils.isEmpty(photoPath)){
                viewModel.upload(this,photoPath);
            }else if(!TextUtils.isEmpty(viewModel.getPhotoPath())){
                viewModel.upload(this,viewModel.getPhotoPath());
            }
        }

        // Request 200 returns a picked image; a result with no Uri uploads nothing.
        if (requestCode == 200) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                String imagePath = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (DocumentsContract.isDocumentUri(this, uri)) {
                        String docId = DocumentsContract.getDocumentId(uri);
                        if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                            //如果是document类型的uri,则通过document id处理
                            String selection = MediaStore.MediaColumns._ID + "=" + docId.split(":")[1];
                            imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                        } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                            //如果是downloads类型的uri,则获取document的id处理（新版本的id带前缀，raw:后面就是文件路径）
                            if (docId.startsWith("raw:")) {
                                // Drops the four characters of "raw:", so "raw:/storage/x.jpg"
                                // gives "/storage/x.jpg".
                                imagePath = docId.substring(4);
                            } else if (TextUtils.isDigitsOnly(docId)) {
                                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                        Long.valueOf(docId));
                                // Downloads ids matching neither branch, other providers, other
                                // schemes and SDKs below KitKat all leave imagePath null, and that
                                // null is still passed to upload.
                                imagePath = getImagePath(contentUri, null);
                            }
                        }
                    } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                        //如果是content类型的Uri
                        imagePath = getImagePath(uri, null);
                    } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                        //如果是file类型的Uri，直接获取图片对应的路径
                        imagePath = uri.getPath();
                    }
                }
                //根据路径上传图片
                viewModel.upload(this, imagePath);
            }
        }
    }


    /**
     * 通过uri和selection来获取真实的图片路径
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // Queries all columns and reads the DATA column of the first row; no cursor or no rows
        // gives null, and any returned cursor is closed.
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Set only in onRestoreInstanceState when the recreated view model has no path;
     * onActivityResult prefers it over the view model's path.
     */
    private String photoPath;
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the view model's camera path so it outlives recreation, which the view model
        // itself does not.
        outState.putString("photoPath",viewModel.getPhotoPath());
        Logger.d("onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored path is taken only when the view model has none of its own.
        if(TextUtils.isEmpty(viewModel.getPhotoPath())){
            photoPath=savedInstanceState.getString("photoPath");
        }
        Logger.d("onRestoreInstanceState");
    }
}
