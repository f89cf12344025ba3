/*
 * Shows the shopping bag tab. Each time its view is created it sets the status bar through
 * StatusBarUtil with the c_ffffff colour, fetches the fragment-scoped view model and inflates the
 * layout.
 */
package com.evmevex.yx.activity.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evmevex.yx.R;
import com.evmevex.yx.utils.StatusBarUtil;

/**
 * Shopping bag tab: for now only its title and an empty-state text.
 */
public class ShoppingBagFragment extends Fragment {

    private ShoppingBagViewModel mViewModel;

    public static ShoppingBagFragment newInstance() {
        return new ShoppingBagFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarMode(getActivity(), true, R.color.c_ffffff);
        // ViewModelProvider(this) returns the same instance for as long as this fragment lives,
        // including across configuration changes.
        mViewModel = new ViewModelProvider(this).get(ShoppingBagViewModel.class);
        // attachToRoot must be false, because the fragment manager adds the returned view to
        // container itself.
        return inflater.inflate(R.layout.shopping_bag_fragment, container, false);
    }
}
