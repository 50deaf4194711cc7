package com.obmerel.app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmerel.app.view.dialog.LoadingDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet dialog fragment showing the view from getDisplayView, with setters for the sheet's
 * height and state and a loading dialog.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    protected Context context;
    private View displayView;
    private View bottomSheet;
    private BottomSheetBehavior<FrameLayout> behavior;
    private LoadingDialog loadingDialog;

    /**
     * The content of the sheet, made once for each dialog.
     */
    protected abstract View getDisplayView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        displayView = getDisplayView();
        dialog.setContentView(displayView);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // From here getDialog() is set and has its owner activity.
        initView();
    }

    /**
     * Subclasses call this first: it finds the sheet that the dialog wrapped the display view in,
     * and its behavior.
     */
    protected void initView() {
        bottomSheet = (View) displayView.getParent();
        behavior = ((BottomSheetDialog) getDialog()).getBehavior();
    }

    public BottomSheetBehavior<FrameLayout> getBottomSheetBehavior() {
        return behavior;
    }

    public void setPeekHeight(int peekHeight) {
        behavior.setPeekHeight(peekHeight);
    }

    /**
     * Sets the sheet's height in pixels.
     */
    public void setMaxHeight(int maxHeight) {
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = maxHeight;
        bottomSheet.setLayoutParams(layoutParams);
    }

    /**
     * @param state a BottomSheetBehavior.STATE_* value
     */
    public void setBottomSheetState(int state) {
        behavior.setState(state);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
