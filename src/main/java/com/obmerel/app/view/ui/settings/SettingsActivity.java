/*
 * Settings hub that shows the app version and opens either the general settings screen or the
 * feedback screen from its two rows; it observes nothing from its view model.
 */
package com.obmerel.app.view.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.room.Config;
import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivitySettingsBinding;
import com.obmerel.app.viewModel.info.InfoViewModel;

public class SettingsActivity extends HeaderActivity<ActivitySettingsBinding, InfoViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_settings;
    }

    @Override
    public void initObservable() {

    }

    @Override
    public void initView() {
        setTitle("设置");
        binding.setVersion(Config.getAppVersion(this));
        binding.setOnClickListener(this::onClick);
    }

    /**
     * Each row opens its screen on top of this one without finishing it, so the back key returns
     * here.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_settings:
                startActivity(new Intent(this, SettingsNormalActivity.class));
                break;
            case R.id.layout_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
        }
    }
}
