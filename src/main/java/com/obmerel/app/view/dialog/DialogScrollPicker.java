/*
 * Bottom-sheet dialog that wraps a StringScrollPicker inflated from item_scroll_picker. The caller
 * fills it with setData and can read or set the selected position. The cancel area dismisses the
 * dialog. The confirm area hands the currently selected item and this dialog to the confirm
 * listener, without dismissing.
 */
package com.obmerel.app.view.dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.obmerel.app.R;
import com.obmerel.app.view.picker.StringScrollPicker;

import java.util.List;

public class DialogScrollPicker extends DialogBuilder {

    private OnConfirmClickListener onConfirmClickListener;

    private StringScrollPicker scrollPicker;

    public DialogScrollPicker(AppCompatActivity appCompatActivity) {
        super(appCompatActivity, R.style.Bottom_Sheet_Dialog);
        init();
    }

    private void init() {
        rootView = mInflater.inflate(R.layout.item_scroll_picker, null, false);
        // Looked up once in init; every later picker method uses this reference.
        scrollPicker = rootView.findViewById(R.id.scrollPicker);
        rootView.findViewById(R.id.cancel_layout).setOnClickListener(view ->
                dismiss());

        rootView.findViewById(R.id.confirm_layout).setOnClickListener(view -> {
            if (null != onConfirmClickListener) {
                // The item is read from the picker at the moment confirm is tapped, so it reflects
                // the last scroll.
                onConfirmClickListener.onConfirmClick(scrollPicker.getSelectedItem(), this);
            }
        });
    }

    public DialogScrollPicker setData(List<CharSequence> list) {
        // The caller's list is passed directly to the picker and replaces whatever it held before.
        scrollPicker.setData(list);
        // This listener does nothing. The selection is only read on confirm or through
        // getSelectedPosition.
        scrollPicker.setOnSelectedListener((view, position) -> {

        });
        return this;
    }

    public DialogScrollPicker setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    public int getSelectedPosition() {
        // The position is delegated to the picker, so it follows the list last given to setData.
        return scrollPicker.getSelectedPosition();
    }

    public void setSelectedPosition(int position) {
        scrollPicker.setSelectedPosition(position);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(CharSequence item, DialogScrollPicker dialog);
    }
}
