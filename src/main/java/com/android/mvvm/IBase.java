/*
 * Setup hooks that the activity and fragment bases call after binding.
 */
package com.android.mvvm;

public interface IBase {
    void initObservable();

    void initView();
}
