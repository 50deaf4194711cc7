package com.obmerel.app.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.android.mvvm.BaseViewModel;
import com.android.mvvm.IBaseActivity;
import com.obmerel.app.BR;
import com.obmerel.app.view.dialog.LoadingDialog;

/**
 * Base of the app's activities: a loading dialog, and registration in ActivityCollector from
 * onCreate to onDestroy.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends IBaseActivity<V, VM> {

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void initViewDataBinding(Bundle savedInstanceState) {
        // HeaderActivity sets the header as content and inflates the layout into it itself.
        if (!(this instanceof HeaderActivity)) super.initViewDataBinding(savedInstanceState);
    }

    /**
     * The view model is no layout variable. No binding's setVariable handles _all, so nothing is
     * set.
     */
    @Override
    public int initVariableId() {
        return BR._all;
    }

    public void showLoading() {
        // Built on first use and reused after.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void dismiss() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing would leak its window.
        dismiss();
        ActivityCollector.removeActivity(this);
    }
}
