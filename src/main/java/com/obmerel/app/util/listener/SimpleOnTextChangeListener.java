package com.obmerel.app.util.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * All three callbacks are empty, so subclasses override only the one they need.
 */
public class SimpleOnTextChangeListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
