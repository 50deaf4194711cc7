/*
 * General settings screen that sets its title and binds the app version into the layout; it
 * observes nothing from its view model.
 */
package com.obmerel.app.view.ui.settings;

import android.os.Bundle;
import android.view.View;

import com.android.room.Config;
import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivitySettingsNormalBinding;
import com.obmerel.app.viewModel.info.InfoViewModel;

public class SettingsNormalActivity extends HeaderActivity<ActivitySettingsNormalBinding, InfoViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_settings_normal;
    }

    @Override
    public void initObservable() {

    }

    @Override
    public void initView() {
        setTitle("常规设置");
        binding.setVersion(Config.getAppVersion(this));
        binding.setOnClickListener(this::onClick);
    }

    /**
     * No view ids are matched here, so clicks routed through the binding have no effect.
     */
    private void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
