package com.jalrelor.turtlenew.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.widget.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds the views with ButterKnife, then
 * calls initView and initData; lazyLoad runs once, when the fragment is first resumed. A layout
 * that includes layout_title_bar gets the title methods.
 */
public abstract class BaseFragment extends Fragment {
    public FragmentActivity baseActivity;
    protected FragmentActivity mActivity;

    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private boolean loaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails for a host that is not a FragmentActivity.
        baseActivity = (FragmentActivity) context;
        mActivity = baseActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // loaded stays true while the fragment lives, also when its view is rebuilt, so lazyLoad
        // runs once per instance.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog goes before the views are unbound, so none outlives its screen.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected void initView(View view) {
    }

    protected void initData() {
    }

    protected void lazyLoad() {
    }

    public FragmentActivity getBaseActivity() {
        return baseActivity;
    }

    public void showLoading(boolean cancelable) {
        // Any dialog already shown is dismissed first, so at most one is up.
        hideLoading();
        loadingDialog = LoadingDialog.builder().setCancelable(cancelable).create(false);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Opens fragment over this one, in the host's back stack.
     */
    public void startFragment(BaseFragment fragment) {
        ((BaseCommonActivity) baseActivity).startFragment(fragment);
    }

    /**
     * Goes back to the fragment below this one, or closes the host when this is the last.
     */
    public void exitHost() {
        // A plain FragmentActivity has no fragment stack to pop, so it is just finished.
        if (baseActivity instanceof BaseCommonActivity) {
            ((BaseCommonActivity) baseActivity).onBackPressed();
        } else if (baseActivity != null) {
            baseActivity.finish();
        }
    }

    public BaseFragment setTitle(@StringRes int title) {
        return setTitle(getString(title));
    }

    /**
     * Needs the view, which is null until onCreateView returns, and a tv_title in the layout; call
     * from initView or later.
     */
    public BaseFragment setTitle(String title) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(title);
        return this;
    }

    /**
     * Needs iv_right in the layout; it is made visible whatever its state in the layout.
     */
    public BaseFragment setRightIcon(int drawable, View.OnClickListener listener) {
        ImageView right = getView().findViewById(R.id.iv_right);
        right.setImageResource(drawable);
        right.setOnClickListener(listener);
        right.setVisibility(View.VISIBLE);
        return this;
    }
}
