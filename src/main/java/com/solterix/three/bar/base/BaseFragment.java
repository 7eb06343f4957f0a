/*
 * Gives each page a common base. The host context is kept from onAttach, and onCreateView builds
 * the view through createView instead of the supplied inflater. Visibility hints are passed on to
 * onVisibilityChanged, and onRelease runs in onDestroyView before the view binding is dropped.
 */
package com.solterix.three.bar.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.ApiModel;

/**
 * createView inflates the page with context; the views are then bound and onAttachView, initListeners, initView,
 * initData and updateNightModeView run in that order.
 */
public abstract class BaseFragment extends Fragment implements ApiModel {

    protected Context context;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so createView and the hooks can use context. Before
        // attachment it is null, so showToast needs an attached fragment.
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView();
        // bind must follow createView because it resolves views inside the returned view.
        unbinder = ButterKnife.bind(this, view);
        onAttachView();
        initListeners();
        initView();
        initData();
        updateNightModeView();
        return view;
    }

    public abstract View createView();

    public void onAttachView() {
    }

    public void initListeners() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void updateNightModeView() {
    }

    public void onRelease() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards every change, true and false alike, after the base class has recorded it.
        onVisibilityChanged(isVisibleToUser);
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // onRelease runs while the bound views are still set, so subclasses can still reach them
        // before unbind clears them.
        onRelease();
        unbinder.unbind();
        super.onDestroyView();
    }
}
