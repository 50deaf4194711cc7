package com.obmerel.app.view.view.photoView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for the large picture viewer. A tap reports the touch point to the tap listener.
 */
public class EasePhotoView extends AppCompatImageView {

    private float tapX, tapY;

    public EasePhotoView(Context context) {
        super(context);
    }

    public EasePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The tap goes through the view's click handling, so performClick reaches the listener too.
     */
    public void setOnViewTapListener(OnViewTapListener listener) {
        setOnClickListener(view -> listener.onViewTap(view, tapX, tapY));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        tapX = event.getX();
        tapY = event.getY();
        return super.onTouchEvent(event);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
