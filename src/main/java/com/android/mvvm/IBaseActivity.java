/*
 * Activity base that inflates a data-bound layout, creates the view model named by its second type
 * argument, binds it to the layout and ties it to the activity lifecycle. Subclasses supply the
 * layout id and the binding variable id.
 */
package com.android.mvvm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class IBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends PermissionActivity implements IBase {
    protected V binding;
    protected VM viewModel;

    public abstract int initContentView(Bundle bundle);

    public abstract int initVariableId();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding must come first because initObservable and initView in subclasses use binding
        // and viewModel.
        initViewDataBinding(bundle);
        initObservable();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        V v = this.binding;
        if (v != null) {
            // Null check covers a failure before the binding was assigned in onCreate.
            v.unbind();
        }
    }

    protected void initViewDataBinding(Bundle bundle) {
        this.binding = DataBindingUtil.setContentView(this, initContentView(bundle));
        Type genericSuperclass = getClass().getGenericSuperclass();
        // Index 1 is the VM type argument of the direct superclass; if that superclass is not
        // parameterized, a plain BaseViewModel is created instead.
        this.viewModel = (VM) createViewModel(this, genericSuperclass instanceof ParameterizedType ? (Class) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[1] : BaseViewModel.class);
        this.binding.setVariable(initVariableId(), this.viewModel);
        // As an observer, the view model gets its onCreate and onDestroy hooks, which register and
        // unregister it with the event bus.
        getLifecycle().addObserver(this.viewModel);
    }

    public <T extends ViewModel> T createViewModel(AppCompatActivity appCompatActivity, Class<T> cls) {
        // The provider keeps one instance per class for this activity, so it survives
        // configuration changes.
        return ViewModelProviders.of(appCompatActivity).get(cls);
    }
}
