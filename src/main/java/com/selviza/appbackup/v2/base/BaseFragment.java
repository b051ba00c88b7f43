/*
 * Base for screens that pair a view model with a data-bound layout. onCreate fetches the view
 * model and onCreateView inflates the layout, so both exist before the later lifecycle callbacks
 * run.
 */
package com.selviza.appbackup.v2.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Gives a screen its view model (of getViewModel()) and the binding of its layout (getLayoutRes())
 * before onActivityCreated, where the screens wire them together.
 */
public abstract class BaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment {

    protected VM viewModel;
    protected B binding;

    protected abstract int getLayoutRes();

    protected abstract Class<VM> getViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, so a recreated fragment
        // gets the same instance back.
        viewModel = new ViewModelProvider(this).get(getViewModel());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        return binding.getRoot();
    }
}
