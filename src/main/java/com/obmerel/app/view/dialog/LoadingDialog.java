/*
 * Modal loading indicator: a plain Dialog whose content is an inflated view showing an animated
 * GIF loaded by Glide. The GIF is stopped on every dismissal, and show attaches the view before
 * each display.
 */
package com.obmerel.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.obmerel.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class LoadingDialog {
    private Activity mActivity = null;

    private Dialog mDialog;

    private LayoutInflater mInflater;

    private View rootView;

    private GifDrawable gifDrawable;

    private ImageView img;

    public LoadingDialog(Activity activity) {
        this(activity, R.style.LoadingDialogStyle);
    }

    public LoadingDialog(Activity activity, int styleId) {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        init(styleId);
    }

    private void init(int styleId) {
        rootView = mInflater.inflate(R.layout.item_loading, null);
        mDialog = new Dialog(mActivity, styleId);
        img = rootView.findViewById(R.id.loading);
        // Glide loads asynchronously, so the drawable is read when the dialog closes, once it can
        // be the GIF.
        Glide.with(mActivity).asGif().load(R.drawable.ic_loading_gif).into(img);
        // Back closes it by default (setCancelable can change that), while taps outside never do.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnDismissListener(dialog -> {
            // Until Glide has delivered the GIF, the drawable is not a GifDrawable and nothing is
            // stopped.
            gifDrawable = img.getDrawable() instanceof GifDrawable ? (GifDrawable) img.getDrawable() : null;
            if (gifDrawable != null && gifDrawable.isRunning()) {
                gifDrawable.stop();
            }
        });
    }


    public LoadingDialog setCancelable(boolean cancelable) {
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
        return this;
    }


    public void show() {
        try {
            // Any exception while showing is printed and swallowed, so callers never receive one.
            mDialog.setContentView(rootView);
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        // Does nothing when the dialog is not showing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
