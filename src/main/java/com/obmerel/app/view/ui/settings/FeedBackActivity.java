/*
 * Lets the user submit feedback text, an optional phone number and attached images. Each image,
 * whether taken with the camera or picked from the gallery, is shown at once through imgUris and
 * uploaded right away, and a successful upload reply appends the server address to imgUrls. On
 * commit, checkForm validates the text and the phone and sends the question, the phone and the
 * comma-joined imgUrls to the view model. Camera and gallery access go through permission checks
 * whose request codes are reused for the activity results.
 */
package com.obmerel.app.view.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityFeedbackBinding;
import com.obmerel.app.util.KeyPath;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.util.UriUtil;
import com.obmerel.app.util.VerifyUtil;
import com.obmerel.app.util.listener.SimpleOnTextChangeListener;
import com.obmerel.app.view.adapter.FeedImageAdapter;
import com.obmerel.app.view.dialog.DialogBuilder;
import com.obmerel.app.view.dialog.DialogImageSelector;
import com.obmerel.app.view.ui.crop.ShowBigImageActivity;
import com.obmerel.app.viewModel.feedback.FeedbackViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends HeaderActivity<ActivityFeedbackBinding, FeedbackViewModel> {

    private DialogImageSelector dialog;

    /**
     * Request codes shared by the permission checks and the activity results, so one value
     * identifies the image source through both steps.
     */
    private static final int TAKE_PHOTO = 110;
    private static final int GALLERY_PHOTO = 111;
    /**
     * Target file for the next camera shot; createNewFile sets it before the permission check, and
     * it is read again when the camera returns.
     */
    File file;
    private FeedImageAdapter imgAdapter;
    /**
     * Local paths shown in the list, added as soon as an image is chosen.
     */
    private List<String> imgUris = new ArrayList<>();
    /**
     * Holds server addresses from successful uploads only, so it can be shorter than imgUris when
     * an upload fails; these addresses are what gets submitted.
     */
    private List<String> imgUrls = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initObservable() {
        viewModel.onMessage().observe(this, info -> {
            switch (info.getRequestNo()) {
                case "feed_back_notify":
                    dismiss();
                    break;
                case "upload_notify":
                    dismiss();
                    if (info.isOk()) {
                        // The upload reply's data is cast to a String and stored as the uploaded
                        // image's address.
                        imgUrls.add((String) info.getData());
                    }
                    break;
            }
        });
    }

    @Override
    public void initView() {
        setTitle("意见反馈");
        binding.setOnClickListener(this::onClick);
        binding.etQuestion.addTextChangedListener(new SimpleOnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String content = s.toString().trim();
                // The counter shows the trimmed length out of 200; for example "  ab " shows
                // 2/200.
                binding.tvQuestionLength.setText(String.format("%s/200", content.length()));
            }
        });
        refreshImage();
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                checkForm();
                break;
        }
    }

    /**
     * The question is required and the phone is optional, but a non-empty phone must pass
     * VerifyUtil.isMobile or the form stops with an error toast.
     */
    private void checkForm() {
        String question = binding.etQuestion.getText().toString().trim();
        if (TextUtils.isEmpty(question)) {
            ToastUtil.showToastTopError(this, "请描述具体问题");
            return;
        }
        String phone = binding.etPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            if (!VerifyUtil.isMobile(phone)) {
                ToastUtil.showToastTopError(this, "手机号码格式不正确");
                return;
            }
        }
        showLoading();
        viewModel.saveFeedback(question, phone, getImages());
    }

    /**
     * Joins the uploaded addresses with commas and no trailing separator; for [a, b, c] the result
     * is "a,b,c", and an empty list yields an empty string.
     */
    private String getImages() {
        if (imgUrls == null || imgUrls.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String url : imgUrls) {
            if (builder.length() != 0) {
                builder.append(",");
            }
            builder.append(url);
        }
        return builder.toString();
    }

    /**
     * The null check means the horizontal list is built only once. The adapter starts with no
     * items. Tapping a picture opens it full screen, and tapping any other item opens the source
     * picker.
     */
    private void refreshImage() {
        if (imgAdapter == null) {
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false));

            imgAdapter = new FeedImageAdapter(this, null);
            binding.recyclerView.setAdapter(imgAdapter);
            imgAdapter.setOnItemClickListener((pos, item)
                    -> {
                if (imgAdapter.isImage(pos)) {
                    showBigImage(item);
                } else {
                    showDialog();
                }
            });
        }
    }

    private void showBigImage(String imgUri) {
        Intent intent = new Intent(this, ShowBigImageActivity.class);
        intent.putExtra(ShowBigImageActivity.IMG_PATH, imgUri);
        startActivity(intent);
    }

    /**
     * The local path is added to the list before the upload starts, so the picture shows even if
     * the upload later fails.
     */
    private void updateImg(String imgUri) {
        imgUris.add(imgUri);
        imgAdapter.notifyDataSetChanged(imgUris);
        showLoading();
        viewModel.upload(imgUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. A camera result is used only if the prepared file exists
        // on disk, and a gallery result is turned into a file path through UriUtil.
        if (resultCode == RESULT_OK) {
            //拍照
            if (requestCode == TAKE_PHOTO) {
                if (file == null || !file.exists()) {
                    return;
                }
                updateImg(file.getPath());
            } else if (requestCode == GALLERY_PHOTO) {
                if (data == null) return;
                String path = UriUtil.getImagePath(this, data.getData());
                updateImg(path);
            }
        }
    }

    /**
     * The picker is created once and reused. Both choices dismiss it before asking for permission,
     * and the camera choice first creates the target file so the camera has somewhere to write.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new DialogImageSelector(this)
                    .setOnItemClickListener(new DialogImageSelector.OnItemClickListener() {
                        @Override
                        public void onTakePhoto(DialogBuilder dialog) {
                            dialog.dismiss();
                            createNewFile();
                            checkCameraPermission(file, TAKE_PHOTO);
                        }

                        @Override
                        public void onGallery(DialogBuilder dialog) {
                            dialog.dismiss();
                            checkGalleryPermission(GALLERY_PHOTO);
                        }
                    });
        }
        dialog.show(0.95, android.view.Gravity.BOTTOM);
    }

    /**
     * Creates the photo directory if it is missing and names the file after the current time in
     * milliseconds with a .png suffix, giving each shot its own file.
     */
    private void createNewFile() {
        file = new File(KeyPath.KEY_PATH_TAKE_PHOTO_IMG);
        File outFile = new File(KeyPath.KEY_PATH_TAKE_PHOTO_IMG);
        if (!outFile.exists()) {
            outFile.mkdirs();
        }
        file = new File(outFile.getPath() + File.separator + System.currentTimeMillis() + ".png");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A picker left open is dismissed so its window does not outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onPermissionsAllowed(int requestCode, String[] perms, int[] grantResults) {
        super.onPermissionsAllowed(requestCode, perms, grantResults);
        if (requestCode == TAKE_PHOTO) {
            // Once permission is granted, the matching source opens, and the camera writes into
            // the file prepared by createNewFile.
            openCamera(file, TAKE_PHOTO);
        } else if (requestCode == GALLERY_PHOTO) {
            openGallery(GALLERY_PHOTO);
        }
    }

    @Override
    public void onPermissionsRefusedNever(int requestCode, String[] perms, int[] grantResults) {
        super.onPermissionsRefusedNever(requestCode, perms, grantResults);
        // After a permanent refusal, an error toast names the missing camera or gallery
        // permission.
        if (requestCode == TAKE_PHOTO) {
            ToastUtil.showToastTopError(this, "缺少访问相机的权限");
        } else if (requestCode == GALLERY_PHOTO) {
            ToastUtil.showToastTopError(this, "缺少访问相册的权限");
        }
    }
}
