/*
 * Mirrors BaseActivity for fragments. The context and host activity are captured on attach, the
 * layout is inflated, and then binding and four hooks run in order once the view exists. Binding
 * is undone in onDestroyView, so bound views are valid only between onViewCreated and
 * onDestroyView.
 */
package com.zenreria.zdzq.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Inflates getLayoutId, binds the hand-written _ViewBinding (if any), then calls initView,
 * initViews, initSensors and initData.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected FragmentActivity hostActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // requireActivity throws if the fragment is not hosted by an activity.
        hostActivity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding needs the view inflated by onCreateView, so it runs here and not earlier.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initViews();
        initSensors();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initSensors() {
    }

    protected void initData() {
    }

    public void showTip(View view, String msg) {
        // Uses the info icon and the same 1.5 s self-closing dialog as BaseActivity.
        BaseActivity.showTip(mContext, view, msg, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
