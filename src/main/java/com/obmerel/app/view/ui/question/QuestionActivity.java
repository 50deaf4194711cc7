/*
 * Shows a web page from the url extra inside a bottom sheet that switches between a tall expanded
 * height and a shorter collapsed one. initView reads the url, wires clicks and the sheet, then
 * configures and loads the WebView. The sheet callback, the arrow button and the two height
 * helpers share isExpand, maxHeight and peekHeight. Each height change also toggles window
 * security and the status-bar color, and back navigation walks the WebView history before closing
 * the screen.
 */
package com.obmerel.app.view.ui.question;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.mvvm.BaseViewModel;
import com.obmerel.app.R;
import com.obmerel.app.base.BaseActivity;
import com.obmerel.app.databinding.ActivityQuestionBinding;
import com.obmerel.app.util.SystemUiStyle;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class QuestionActivity extends BaseActivity<ActivityQuestionBinding, BaseViewModel> {

    /**
     * Intent extra key for the page address; when the extra is absent or empty, nothing is loaded.
     */
    public static final String URL = "url";

    private WebView webView;

    private String url;

    private BottomSheetBehavior<View> behavior;

    /**
     * Whether the sheet is meant to be expanded; the arrow button flips it before requesting a
     * state, and the sheet callback sets it again once the state settles.
     */
    private boolean isExpand = true;

    private int maxHeight;

    private int peekHeight;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        SystemUiStyle.fitSystemWindow(this);
        SystemUiStyle.setNavigationBarColor(this, R.color.black);
        return R.layout.activity_question;
    }

    @Override
    public void initObservable() {

    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra(URL);
        webView = binding.webView;
        binding.setOnClickListener(this::onClick);
        behavior = BottomSheetBehavior.from(binding.layoutBehavior);
        initSheetState();
        initWebView();
    }

    private void initSheetState() {
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Keeps the arrow's flag and rotation, the sheet's own height and its peek height
                // matched to whatever state the sheet settled in, including after a drag.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    isExpand = false;
                    binding.downContainer.setRotation(180);
                    setPeekHeight();
                    behavior.setPeekHeight(peekHeight);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    isExpand = true;
                    setMaxHeight();
                    behavior.setPeekHeight(maxHeight);
                    binding.downContainer.setRotation(0);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        // Both heights come from the screen height: the expanded height is fifteen sixteenths of
        // it and the collapsed height is 45 percent. For a 1600 px screen that gives 1500 px and
        // 720 px. They are computed before setState below, so the callback reads set values when
        // it first fires.
        maxHeight = (int) ((float)getResources().getDisplayMetrics().heightPixels / 16f * 15f);
        peekHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.45d);
        // With the peek starting at full height, the sheet opens at maxHeight, and setMaxHeight
        // applies the secure flag and the black status bar.
        behavior.setPeekHeight(maxHeight);
        setMaxHeight();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * The sheet view's own height is set only when it differs, which avoids a needless layout
     * pass. Expanded mode also adds FLAG_SECURE on API 23 and above, blocking screenshots and
     * screen recording of the window, and turns the status bar black.
     */
    private void setMaxHeight() {
        if (binding.layoutBehavior.getHeight() != maxHeight) {
            ViewGroup.LayoutParams layoutParams = binding.layoutBehavior.getLayoutParams();
            layoutParams.height = maxHeight;
            binding.layoutBehavior.setLayoutParams(layoutParams);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        SystemUiStyle.setStatusBarColor(this, R.color.black);
    }

    /**
     * Collapsed counterpart of setMaxHeight: it shrinks the sheet view to peekHeight, clears
     * FLAG_SECURE on API 23 and above and makes the status bar transparent.
     */
    private void setPeekHeight() {
        if (binding.layoutBehavior.getHeight() != peekHeight) {
            ViewGroup.LayoutParams layoutParams = binding.layoutBehavior.getLayoutParams();
            layoutParams.height = peekHeight;
            binding.layoutBehavior.setLayoutParams(layoutParams);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        SystemUiStyle.setStatusBarColor(this, R.color.transparent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_container:
                onBack();
                break;
            case R.id.down_container:
                // Both branches set the peek to peekHeight before changing state. The callback
                // then resizes the view and, on expanding, raises the peek back to maxHeight.
                isExpand = !isExpand;
                if (isExpand) {
                    behavior.setPeekHeight(peekHeight);
                    setMaxHeight();
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    behavior.setPeekHeight(peekHeight);
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.close_container:
                finish();
                break;
        }
    }

    /**
     * Turns on JavaScript, DOM storage, database storage and the app cache. It allows pinch zoom
     * without on-screen controls and fits wide pages to the view width.
     */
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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below Android O the link is loaded into this same view and reported as handled.
                // On O and above, returning false lets the WebView load it itself, so either way
                // navigation stays inside the view.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });
        if (TextUtils.isEmpty(url)) return;
        webView.loadUrl(url);
    }

    /**
     * Shared by the home button and the system back key: it steps back through page history while
     * there is any, and closes the screen only from the first page.
     */
    private void onBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public void onDestroy() {
        // Clearing the cache and destroying the WebView run before super.onDestroy. Any exception
        // they throw is printed, so the activity still finishes tearing down.
        try {
            if (webView != null) {
                webView.clearCache(true);
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
