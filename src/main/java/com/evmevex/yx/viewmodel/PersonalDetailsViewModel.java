/*
 * Backs a personal details screen by holding the user's details in LiveData, loaded through
 * PersonalDetailsModel as soon as the ViewModel is constructed, and by exposing click handlers
 * that take the clicked View. A new photo comes either from a gallery pick or from a camera
 * capture. Each is gated by a PermissionX runtime permission request and launched with
 * startActivityForResult on the view's activity. The camera route records its output file in
 * photoPath so the result can later be passed to upload, which shows a loading dialog and hands
 * the path to the model. The other handlers open the nickname editor with the current name, a
 * profile window, or an in-app web page.
 */
package com.evmevex.yx.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.evmevex.yx.activity.UpdateNickNameActivity;
import com.evmevex.yx.bean.PersonalDetails;
import com.evmevex.yx.model.PersonalDetailsModel;
import com.evmevex.yx.utils.Utils;
import com.evmevex.yx.view.ChangeProfileWindow;
import com.evmevex.yx.view.LoadingDialog;

import java.io.File;
import java.util.List;

public class PersonalDetailsViewModel extends ViewModel {
    /**
     * Created lazily by either getPersonalDetails or setPersonalDetails, so both always return and
     * update the same LiveData instance.
     */
    MutableLiveData<PersonalDetails> personalDetails;
    /**
     * Base directory for camera output; each capture gets a folder under it named by the time.
     */
    private String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    /**
     * Created along with the ViewModel; the constructor uses it at once to load the details, and
     * upload reuses it.
     */
    PersonalDetailsModel model = new PersonalDetailsModel();

    /**
     * Set only by openCamera and setPhotoPath; for a capture at millisecond 12345 it becomes the
     * base directory plus "12345/temp.jpg".
     */
    private String photoPath;

    public PersonalDetailsViewModel(){
        // The load starts as soon as the ViewModel exists, and a null result is dropped by
        // setPersonalDetails, so observers keep whatever value they already had.
        model.getPersonalDetails(new Callback() {
            @Override
            public void onSuccess(PersonalDetails details) {
                setPersonalDetails(details);
            }
        });
    }

    public String getPhotoPath() {
        return photoPath;
    }
    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public MutableLiveData<PersonalDetails> getPersonalDetails() {
        if (personalDetails == null) {
            personalDetails = new MutableLiveData<PersonalDetails>();
        }
        return personalDetails;
    }

    public void setPersonalDetails(PersonalDetails details) {
        if (personalDetails == null) {
            personalDetails = new MutableLiveData<PersonalDetails>();
        }
        // Null input still guarantees the LiveData exists but leaves its current value untouched.
        if(details == null){
            return;
        }
        // LiveData's setValue must be called on the main thread.
        personalDetails.setValue(details);
    }

    //相册
    public void selectImage(View view){
        // The cast assumes the view's context is a FragmentActivity, which PermissionX.init needs;
        // any other context type throws ClassCastException.
        FragmentActivity activity = (FragmentActivity) view.getContext();
        PermissionX.init(activity)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    // With both callbacks empty, no rationale or settings redirect is shown, and a
                    // refused permission simply arrives as allGranted false.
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
                        if (allGranted){
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
                            // Request code 200 marks a gallery pick, so the activity's result
                            // handling must tell it apart from the camera's 100.
                            activity.startActivityForResult(intent, 200);
                        }
                    }
                });
    }

    //拍照
    public void openCamera(View view){
        FragmentActivity activity = (FragmentActivity) view.getContext();
        PermissionX.init(activity)
                .permissions(Manifest.permission.CAMERA)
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
                        if (allGranted){
                            // Each capture gets a fresh folder named by the current millisecond,
                            // under the base directory.
                            String path = PersonalDetailsViewModel.this.path + System.currentTimeMillis();
                            File file = new File(path);
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The folder must exist before the camera app writes temp.jpg into it.
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            // Resolves to the same file that photoPath names: the new folder plus
                            // temp.jpg.
                            File photoFile = new File(path, "/temp.jpg");
                            photoPath = path + "/temp.jpg";
                            // On a device with no camera the intent is never launched, but the
                            // folder is still created and photoPath still set.
                            if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                                // The authority must match a FileProvider declared for the app, or
                                // getUriForFile throws IllegalArgumentException; the content URI
                                // plus the write-grant flag let the camera app write the photo.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile));
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                activity.startActivityForResult(intent, 100);
                            }
                        }
                    }
                });

    }

    public void changeProfile(View view) {
        // The window is given the view's context and this ViewModel, and the created object is not
        // kept here.
        new ChangeProfileWindow(view.getContext(),this);
    }


    public void changeNickName(View view) {
        Intent intent = new Intent(view.getContext(), UpdateNickNameActivity.class);
        PersonalDetails details = getPersonalDetails().getValue();
        // Sends an empty string while the details have not loaded yet, so the extra is never null.
        intent.putExtra("nickName", details == null ? "" : details.nickName);
        view.getContext().startActivity(intent);
    }



    public void upload(Activity activity,String photoPath){
        // The loading dialog is shown before the model starts the upload of the given path.
        LoadingDialog.showLoading(activity,false);
        model.upload(photoPath);
    }


    public void address(View view){
        Utils.startWeb(view.getContext(),"地址管理", "https://app.example/app/index/addr");
    }

    public interface Callback{
        void onSuccess(PersonalDetails personalDetails);
    }
}
