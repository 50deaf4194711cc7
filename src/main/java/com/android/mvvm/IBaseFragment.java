/*
 * Fragment base that inflates a data-bound layout in onCreateView, then in onViewCreated obtains a
 * view model, binds it to the layout and attaches it to the fragment lifecycle before running the
 * setup hooks. The view model comes from initViewModel when that returns non-null, otherwise from
 * the second type argument of the subclass. The abstract methods are package-private, so concrete
 * subclasses must sit in this package.
 */
package com.android.mvvm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class IBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment implements IBase {
    protected V binding;
    protected Context context;
    protected View contentView;
    protected VM viewModel;

    abstract int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    abstract int initVariableId();

    /**
     * Override to supply a ready view model; returning null selects reflective creation.
     */
    VM initViewModel() {
        return null;
    }

    @Override
    public void initObservable() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        V v = DataBindingUtil.inflate(layoutInflater, initContentView(layoutInflater, viewGroup, bundle), viewGroup, false);
        this.binding = v;
        return v.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        V v = this.binding;
        if (v != null) {
            v.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // binding was set in onCreateView, which runs before this, so setVariable below does not
        // see null.
        initViewDataBinding();
        initObservable();
        // contentView is only set here, after the hooks for observables, so initObservable must
        // not rely on it.
        this.contentView = this.binding.getRoot();
        initView();
    }

    private void initViewDataBinding() {
        VM initViewModel = initViewModel();
        this.viewModel = initViewModel;
        if (initViewModel == null) {
            Type genericSuperclass = getClass().getGenericSuperclass();
            // Same type-argument lookup as the activity base: index 1 is VM, with BaseViewModel as
            // the fallback.
            this.viewModel = (VM) createViewModel(this, genericSuperclass instanceof ParameterizedType ? (Class) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[1] : BaseViewModel.class);
        }
        this.binding.setVariable(initVariableId(), this.viewModel);
        // The fragment's own lifecycle is used, not the view's, so the model's hooks follow the
        // fragment even across view recreation.
        getLifecycle().addObserver(this.viewModel);
    }

    <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        // Scoped to this fragment, so the same instance is returned while the fragment is
        // retained.
        return ViewModelProviders.of(fragment).get(cls);
    }
}
