/*
 * Profile editing screen for the avatar and nickname. Tapping the avatar opens a selector dialog
 * that is reused on later taps. Camera or gallery access goes through a permission check, the
 * chosen picture goes to CropActivity, and the cropped file is uploaded. Upload and portrait
 * update are chained through view-model messages: upload_notify carries the stored path into
 * updatePortrait, and update_portrait_notify reloads user info through UserLiveData, whose
 * observer rebinds the screen.
 */
package com.obmerel.app.view.ui.info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.android.room.model.user.UserLiveData;
import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityInfoHeaderBinding;
import com.obmerel.app.util.KeyPath;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.view.dialog.DialogBuilder;
import com.obmerel.app.view.dialog.DialogImageSelector;
import com.obmerel.app.view.ui.bind.BindNameActivity;
import com.obmerel.app.view.ui.crop.CropActivity;
import com.obmerel.app.viewModel.info.InfoHeaderModel;

import java.io.File;

/**
 * <p>
 * 更新个人头像或姓名
 */
public class InfoHeaderActivity extends HeaderActivity<ActivityInfoHeaderBinding, InfoHeaderModel> {

    private DialogImageSelector dialog;
    /**
     * Target file for the camera shot. It is set in createNewFile and read again when the camera
     * result arrives, because that result is matched through this field and not through the
     * returned intent.
     */
    File file;

    @Override
    public int initContentView(Bundle saved) {
        return R.layout.activity_info_header;
    }

    @Override
    public void initObservable() {
        UserLiveData.get(this).observe(this, userResp -> {
            binding.setUserResp(userResp);
        });

        viewModel.onMessage().observe(this, responseInfo -> {
            String requestNo = responseInfo.getRequestNo();
            switch (requestNo) {

                case "update_portrait_notify": {
                    dismiss();
                    /* 更新上传更新用户信息 */
                    UserLiveData.get(this).getUserInfo();
                    break;
                }

                case "upload_notify": {
                    if (responseInfo.isOk()) {
                        /* 图片返回路径 ： 上传更新头像 */
                        viewModel.updatePortrait((String) responseInfo.getData());
                    }
                    else {
                        dismiss();
                    }
                    break;
                }
            }
        });
    }

    @Override
    public void initView() {
        binding.setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        switch (view.getId()) {

            case R.id.header: {
                /* 设置头像 */
                showDialog();
                break;
            }

            case R.id.layout_nickname: {
                Intent intent = new Intent(this, BindNameActivity.class);
                intent.putExtra(BindNameActivity.KEY_IS_EDIT,true);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled. The request code tells the camera (101), gallery (100) and
        // crop (102) returns apart.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_TAKE_PHOTO) {

                /* 跳转到剪切类型 */
                if (file != null && file.exists()) {
                    // The photo is written to file rather than to the returned intent, so the
                    // file's existence shows the shot was saved.
                    startCropActivity(Uri.fromFile(file));
                }
            }
            else if (requestCode == REQUEST_CODE_GALLERY){

                if (data != null) {
                    Uri dataUri = data.getData();
                    /* 跳转到剪切头像类型 */
                    startCropActivity(dataUri);
                }

            }
            else if (requestCode == REQUEST_CODE_CROP) {
                /* 剪切头像 Intent */
                if (data != null) {
                    // CropActivity returns the cropped image as a Uri under IMG_URI. Its file path
                    // is what gets uploaded, and the spinner stays up until one of the two
                    // view-model messages dismisses it.
                    Uri uri  = data.getParcelableExtra(CropActivity.IMG_URI);
                    if (uri != null) {
                        showLoading();
                        viewModel.upload(uri.getPath());
                    }
                }
            }
        }
    }

    private static final int REQUEST_CODE_GALLERY = 100;

    private static final int REQUEST_CODE_TAKE_PHOTO = 101;

    private static final int REQUEST_CODE_CROP = 102;


    private void showDialog() {

        // The dialog is built once and reused on later taps, keeping the same listener.
        if (dialog == null) {
            dialog = new DialogImageSelector(this)
                    .setOnItemClickListener(new DialogImageSelector.OnItemClickListener() {

                        @Override
                        public void onTakePhoto(DialogBuilder dialogBuilder) {
                            /* 权限检测 */
                            dialogBuilder.dismiss();
                            // createNewFile runs before the permission check so the same file is
                            // handed to the camera later in onPermissionsAllowed.
                            createNewFile();
                            checkCameraPermission(file,REQUEST_CODE_TAKE_PHOTO);
                        }

                        @Override
                        public void onGallery(DialogBuilder dialogBuilder) {
                            dialogBuilder.dismiss();
                            /* 权限检测 */
                            checkGalleryPermission(REQUEST_CODE_GALLERY);
                        }
                    });
        }
        dialog.show(0.95,android.view.Gravity.BOTTOM);
    }

    private void createNewFile() {
        //创建文件
        file = new File(KeyPath.KEY_PATH_TAKE_PHOTO_IMG);
        // Missing directories are created. The first value given to file is then replaced with a
        // unique name of the form <millis>.png inside that directory.
        File targetFile = new File(KeyPath.KEY_PATH_TAKE_PHOTO_IMG);
        if(!targetFile.exists()){
            targetFile.mkdirs();
        }
        file = new File(targetFile.getPath() + File.separator + System.currentTimeMillis() + ".png");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void startCropActivity(Uri dataUri) {
        Intent intent = new Intent(this,CropActivity.class);
        intent.putExtra(CropActivity.IMG_URI,dataUri);
        startActivityForResult(intent,REQUEST_CODE_CROP);
    }

    @Override
    public void onPermissionsAllowed(int requestCode, String[] perms, int[] grantResults) {
        super.onPermissionsAllowed(requestCode, perms, grantResults);
        // Runs after the base class grants the requested permission. The request code selects
        // camera or gallery, and each launch reuses that code so its result is routed in
        // onActivityResult.
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            openCamera(file,REQUEST_CODE_TAKE_PHOTO);
        }
        else if (requestCode == REQUEST_CODE_GALLERY){
            openGallery(REQUEST_CODE_GALLERY);
        }
    }

    @Override
    public void onPermissionsRefusedNever(int requestCode, String[] perms, int[] grantResults) {
        super.onPermissionsRefusedNever(requestCode, perms, grantResults);
        // Each refused permission gets its own error toast, and other request codes are ignored.
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            /* 提示无法访问相机  */
            ToastUtil.showToastTopError(this,"缺少访问相机的权限");
        }
        else if (requestCode == REQUEST_CODE_GALLERY){
            /* 提示无法访问相册权限 */
            ToastUtil.showToastTopError(this,"缺少访问相册的权限");
        }
    }
}
