/*
 * Gives BottomSheetBehavior.BottomSheetCallback empty versions of both callbacks, so subclasses
 * override only the one they need.
 */
package com.obmerel.app.util.listener;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SimpleBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    @Override
    public void onStateChanged(View bottomSheet, int newState) {

    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }
}
