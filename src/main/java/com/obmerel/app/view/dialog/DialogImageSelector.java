/*
 * Bottom-sheet dialog built from the image-selector layout. A single click handler set through
 * data binding switches on the tapped view's id. The take-photo and gallery taps go to the
 * caller's listener along with this dialog, and cancel closes the dialog directly.
 */
package com.obmerel.app.view.dialog;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;

import com.obmerel.app.R;
import com.obmerel.app.databinding.DialogImageSelectorBinding;

public class DialogImageSelector extends DialogBuilder {

    private DialogImageSelectorBinding binding;

    private OnItemClickListener onItemClickListener;

    public DialogImageSelector(Activity mActivity) {
        super(mActivity, R.style.Bottom_Sheet_Dialog);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(mInflater, R.layout.dialog_image_selector,
                null, false);
        // Set so that the inherited show methods install this layout as the dialog content.
        rootView = binding.getRoot();

        binding.setOnClickListener(view -> {
            switch (view.getId()) {
                case R.id.btn_take_photo:
                    // Without a listener the tap does nothing and the dialog stays open. The
                    // listener receives the dialog so that it can dismiss it.
                    if (onItemClickListener != null) {
                        onItemClickListener.onTakePhoto(this);
                    }
                    break;
                case R.id.btn_gallery:
                    if (onItemClickListener != null) {
                        onItemClickListener.onGallery(this);
                    }
                    break;
                case R.id.btn_cancel:
                    // Calls the Dialog directly rather than the inherited dismiss, which would
                    // first check isShowing.
                    mDialog.dismiss();
                    break;
            }
        });
    }

    /**
     * The click lambda reads this field at tap time, so the listener may be set after
     * construction.
     */
    public DialogImageSelector setOnItemClickListener(DialogImageSelector.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public interface OnItemClickListener {
        void onTakePhoto(DialogBuilder dialog);

        void onGallery(DialogBuilder dialog);
    }
}
