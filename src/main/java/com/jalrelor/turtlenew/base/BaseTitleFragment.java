package com.jalrelor.turtlenew.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrelor.turtlenew.R;

/**
 * A fragment under a title bar with a back button; its own layout is getContentLayoutId().
 */
public abstract class BaseTitleFragment extends BaseFragment {

    /**
     * The base layout supplies the title bar and the fl_content frame that onCreateView fills with
     * the subclass's own layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_title;
    }

    protected abstract int getContentLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The content is attached into fl_content, so views from getContentLayoutId() can be
        // looked up through the returned view.
        inflater.inflate(getContentLayoutId(), (ViewGroup) view.findViewById(R.id.fl_content), true);
        // The back button in the title bar closes the host.
        view.findViewById(R.id.iv_left).setOnClickListener(v -> exitHost());
        return view;
    }

    /**
     * Call only while the view exists. getView() is null before onCreateView returns and after the
     * view is destroyed.
     */
    public void setTitleTextAccent(String title) {
        setTitle(title);
        TextView titleView = getView().findViewById(R.id.tv_title);
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
    }

    public void hideLeftButton() {
        getView().findViewById(R.id.iv_left).setVisibility(View.GONE);
    }
}
