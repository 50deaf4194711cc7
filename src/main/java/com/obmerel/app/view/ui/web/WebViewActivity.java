package com.obmerel.app.view.ui.web;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.android.mvvm.BaseViewModel;
import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityWebViewBinding;

/**
 * Shows the page named by the "WebType" extra under its title.
 */
public class WebViewActivity extends HeaderActivity<ActivityWebViewBinding, BaseViewModel> {

    public static final String WEB_TYPE = "WebType";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void initObservable() {

    }

    @Override
    public void initView() {
        WebType webType = (WebType) getIntent().getSerializableExtra(WEB_TYPE);
        setTitle(webType.getTitle());
        // With a WebViewClient set, links open in this page rather than in a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(webType.getUrl());
    }

    /**
     * Back walks through the page history first and closes the screen only when there is none.
     */
    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        binding.webView.destroy();
        super.onDestroy();
    }
}
