package com.obmerel.app.util;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Binding adapters called from the generated binding classes.
 */
public class BindingAdapters {

    /**
     * Loads the picture at url, or the local uri when url is empty, cropped to a circle. With
     * neither, the error drawable shows. A border width above 0 puts a ring of borderColor
     * around the circle.
     */
    @BindingAdapter({"imageCircleUrl", "imageCircleUri", "placeholder", "error", "borderWidth", "borderColor"})
    public static void bindImageCircleUrl(ImageView imageView, String url, Uri uri,
                                          @DrawableRes int placeholder, @DrawableRes int error,
                                          float borderWidth, int borderColor) {
        if (borderWidth > 0) {
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            ring.setColor(borderColor);
            imageView.setBackground(ring);
            int padding = (int) borderWidth;
            imageView.setPadding(padding, padding, padding, padding);
        }
        Object model = TextUtils.isEmpty(url) ? uri : url;
        Glide.with(imageView)
                .load(model)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(placeholder)
                        .error(error))
                .into(imageView);
    }
}
