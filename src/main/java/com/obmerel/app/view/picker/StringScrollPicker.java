package com.obmerel.app.view.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of strings. The selected item sits in the middle row, largest and darkest; the
 * rows above and below fade towards the edges. Dragging or flinging moves the wheel, which then
 * settles on the nearest item and reports it to the listener. Changes made in code are not
 * reported.
 */
public class StringScrollPicker extends View {

    private static final int VISIBLE_COUNT = 5;

    private static final int SELECTED_COLOR = 0xFF333333;

    private static final int EDGE_COLOR = 0xFFCCCCCC;

    private final List<CharSequence> data = new ArrayList<>();

    private int selectedPosition;

    /**
     * How far, in px, the wheel is dragged away from the selected row; positive is downwards.
     */
    private float offset;

    private float lastY;

    private int lastScrollY;

    /**
     * True from the finger lifting until the wheel has settled on an item.
     */
    private boolean settling;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float maxTextSize;

    private final float minTextSize;

    private final Scroller scroller;

    private VelocityTracker velocityTracker;

    private final int minFlingVelocity;

    private OnSelectedListener onSelectedListener;

    public StringScrollPicker(Context context) {
        this(context, null);
    }

    public StringScrollPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StringScrollPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        maxTextSize = 18 * scaledDensity;
        minTextSize = 13 * scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setData(List<CharSequence> list) {
        data.clear();
        data.addAll(list);
        setSelectedPosition(selectedPosition);
    }

    public CharSequence getSelectedItem() {
        return data.get(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Out-of-range positions (e.g. -1 from an indexOf miss) are brought to the nearest item.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        offset = 0;
        scroller.forceFinished(true);
        settling = false;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    private int getItemHeight() {
        return Math.max(1, getHeight() / VISIBLE_COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a set height the wheel shows VISIBLE_COUNT rows of 40dp.
        int height = (int) (VISIBLE_COUNT * 40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float maxDistance = itemHeight * (VISIBLE_COUNT / 2 + 1);
        for (int i = -(VISIBLE_COUNT / 2 + 1); i <= VISIBLE_COUNT / 2 + 1; i++) {
            int position = selectedPosition + i;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            float itemCenter = centerY + i * itemHeight + offset;
            // 0 at the middle row, 1 at the edge of the wheel.
            float percent = Math.min(1f, Math.abs(itemCenter - centerY) / maxDistance);
            paint.setTextSize(maxTextSize + (minTextSize - maxTextSize) * percent);
            paint.setColor(ColorUtil.computeGradientColor(SELECTED_COLOR, EDGE_COLOR, percent));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = itemCenter - (metrics.ascent + metrics.descent) / 2;
            CharSequence text = data.get(position);
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, baseline, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                lastY = event.getY();
                // Keeps a scrolling parent from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                settling = true;
                lastScrollY = 0;
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, 0, 0, velocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                } else {
                    settle();
                }
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Moves the wheel; once the drag passes half a row the next item becomes the selected one. The
     * wheel stops at the first and last items.
     */
    private void moveBy(float dy) {
        int itemHeight = getItemHeight();
        offset += dy;
        while (offset > itemHeight / 2f && selectedPosition > 0) {
            selectedPosition--;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2f && selectedPosition < data.size() - 1) {
            selectedPosition++;
            offset += itemHeight;
        }
        if ((selectedPosition == 0 && offset > 0) || (selectedPosition == data.size() - 1 && offset < 0)) {
            offset = 0;
            scroller.forceFinished(true);
        }
    }

    /**
     * Scrolls the remaining offset back to zero so the selected row is centred.
     */
    private void settle() {
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, Math.round(-offset), 200);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveBy(scroller.getCurrY() - lastScrollY);
            lastScrollY = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (settling) {
            if (Math.abs(offset) >= 1) {
                settle();
                postInvalidateOnAnimation();
            } else {
                settling = false;
                offset = 0;
                invalidate();
                if (onSelectedListener != null) {
                    onSelectedListener.onSelected(this, selectedPosition);
                }
            }
        }
    }

    public interface OnSelectedListener {
        void onSelected(StringScrollPicker scrollPicker, int position);
    }
}
