/*
 * Shows one image full screen in a zoomable photo view and closes on a single tap. The image comes
 * from the launching intent, and a Uri under IMG_URI takes priority over a file path under
 * IMG_PATH.
 */
package com.obmerel.app.view.ui.crop;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obmerel.app.R;
import com.obmerel.app.util.SystemUiStyle;
import com.obmerel.app.view.view.photoView.EasePhotoView;
import com.bumptech.glide.Glide;

/**
 * <p>
 * 查看大图
 */
public class ShowBigImageActivity extends AppCompatActivity {

    public static final String IMG_URI = "IMG_URI";

    public static final String IMG_PATH = "IMG_PATH";

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        // Zero animation resources turn off the opening transition, so the image appears at once.
        overridePendingTransition(0, 0);
        SystemUiStyle.fitSystemWindow(this);
        setContentView(R.layout.activity_shoe_big_image);

        EasePhotoView photoView = findViewById(R.id.image);
        Uri imageUri = getIntent().getParcelableExtra(IMG_URI);
        // If neither extra is present, nothing is loaded and the view stays empty.
        if (imageUri != null) {
            Glide.with(this).load(imageUri).into(photoView);
        }
        else {
            String path = getIntent().getStringExtra(IMG_PATH);
            if (path != null) {
                Glide.with(this).load(path).into(photoView);
            }
        }



        photoView.setOnViewTapListener((view, x, y) -> {
            finish();
        });
    }
}
