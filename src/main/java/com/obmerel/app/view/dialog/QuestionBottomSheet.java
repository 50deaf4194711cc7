/*
 * Shows a web page in a bottom sheet dialog. The URL comes from the fragment arguments, and the
 * sheet opens at full screen height. A down button toggles the sheet between full height and 70%
 * of it. The close button and the back key both step back through the WebView history first; only
 * when no history is left do they dismiss the dialog and finish its owner activity. initView sets
 * up sheet state, the WebView and key handling in that order, using views that getDisplayView has
 * already bound.
 */
package com.obmerel.app.view.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmerel.app.R;
import com.obmerel.app.base.BaseBottomSheetFragment;
import com.obmerel.app.view.view.WebView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class QuestionBottomSheet extends BaseBottomSheetFragment implements View.OnClickListener {

    public static final String URL = "url";

    private String url;
    private WebView webView;
    private View downContainer;
    /**
     * Pixel heights set in initSheetState: maxHeight is the screen height and peekHeight is the
     * 70% share used when collapsed.
     */
    private int maxHeight, peekHeight;
    /**
     * Starts true to match the expanded state that initSheetState applies, so the first tap on the
     * down button collapses the sheet.
     */
    private boolean isExpand = true;

    @Override
    protected View getDisplayView() {
        View bottomView = LayoutInflater.from(context).inflate(R.layout.question_sheet, null, false);
        webView = bottomView.findViewById(R.id.webView);
        bottomView.findViewById(R.id.close_container).setOnClickListener(this);
        downContainer = bottomView.findViewById(R.id.down_container);
        downContainer.setOnClickListener(this);
        return bottomView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // url stays null when there are no arguments, and initWebView then loads nothing.
            url = getArguments().getString(URL);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initSheetState();
        initWebView();
        setOnBackListener();
    }

    private void initSheetState() {
        getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {//把图标旋转成向下
                    downContainer.setRotation(90);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {//把图标旋转成向上
                    downContainer.setRotation(-90);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // For example, a screen 2000 px tall gives a maxHeight of 2000 and a peekHeight of 1400,
        // since the int cast truncates the result.
        maxHeight = getResources().getDisplayMetrics().heightPixels;
        peekHeight = (int) (maxHeight * 0.7);//收起高度
        // Setting peek and max to full height makes the sheet open covering the screen.
        setPeekHeight(maxHeight);
        setMaxHeight(maxHeight);
        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_container:
                onBack();
                break;
            case R.id.down_container:
                // Collapsing limits both max and peek height to peekHeight, so the sheet cannot be
                // dragged back above 70%. Expanding restores full height. The state callback then
                // rotates the arrow to match.
                isExpand = !isExpand;
                if (isExpand) {
                    setMaxHeight(maxHeight);
                    setPeekHeight(maxHeight);
                    setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    setMaxHeight(peekHeight);
                    setPeekHeight(peekHeight);
                    setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
        }
    }

    /**
     * When the dialog has no owner activity, nothing happens and the dialog stays open.
     */
    private void onBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (getDialog() != null && getDialog().getOwnerActivity() != null) {
                getDialog().dismiss();
                getDialog().getOwnerActivity().finish();
            }
        }
    }

    private void initWebView() {
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                // Every navigated link loads inside this WebView, once: true stops the default load.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // showLoading and dismissLoading bracket every page load, including links followed
                // through the override above.
                showLoading();
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoading();
            }
        });
        // An empty or null url leaves the WebView blank, although its clients are still installed.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
    }

    private void setOnBackListener() {
        Dialog fragmentDialog = getDialog();
        if (fragmentDialog != null) {
            // Only a back-key release is handled here. Returning true for it keeps the dialog's
            // own back handling from cancelling the dialog, and every other key event falls
            // through.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if (isCanBack(keyCode, event)) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        if (getDialog().getOwnerActivity() != null) {
                            getDialog().dismiss();
                            getDialog().getOwnerActivity().finish();
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            });
        }
    }

    private boolean isCanBack(int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP);
    }

    @Override
    public void onDestroy() {
        // clearCache(true) also removes the cache files on disk. The WebView is then destroyed and
        // cannot be used again.
        if (webView != null) {
            webView.clearCache(true);
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Writes nothing to outState; after recreation, onCreate reads url again from the arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
