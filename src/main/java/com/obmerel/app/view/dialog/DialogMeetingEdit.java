/*
 * Bottom-sheet dialog built from the meeting-edit layout. One data-bound click handler switches on
 * the tapped view's id. Its cancel-meeting and edit actions go to the caller's listener with this
 * dialog, while the plain cancel button closes the dialog.
 */
package com.obmerel.app.view.dialog;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;

import com.obmerel.app.R;
import com.obmerel.app.databinding.DialogMeetingEditBinding;

public class DialogMeetingEdit extends DialogBuilder {

    private DialogMeetingEditBinding binding;

    private OnItemClickListener onItemClickListener;

    public DialogMeetingEdit(Activity mActivity) {
        super(mActivity, R.style.Bottom_Sheet_Dialog);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(mInflater, R.layout.dialog_meeting_edit,
                null, false);
        // Held so that show places this view in the dialog.
        rootView = binding.getRoot();
        binding.setOnClickListener(view -> {
            switch (view.getId()) {
                case R.id.tv_meeting_cancel:
                    if (onItemClickListener != null) {
                        // The dialog is not closed here; the listener receives it and decides
                        // whether to dismiss.
                        onItemClickListener.onCancel(this);
                    }
                    break;
                case R.id.tv_meeting_edit:
                    if (onItemClickListener != null) {
                        onItemClickListener.onEdit(this);
                    }
                    break;
                case R.id.tv_cancel:
                    // This id only closes the dialog and tells no listener.
                    mDialog.dismiss();
                    break;
            }
        });
    }

    /**
     * The field is read at each click, so the listener can be replaced while the dialog is open.
     */
    public DialogMeetingEdit setOnItemClickListener(DialogMeetingEdit.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public interface OnItemClickListener {
        void onCancel(DialogBuilder dialog);

        void onEdit(DialogBuilder dialog);
    }
}
