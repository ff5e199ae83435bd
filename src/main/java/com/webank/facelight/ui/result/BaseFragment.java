/*
 * Base for the SDK's full-screen fragment pages. onCreateView inflates a shared frame, keeps its
 * content container and title bar, then calls the subclass's initLayout. initLayout fills the
 * container through inflateLayout and looks up children with findView or findClickableView. Clicks
 * on views found the second way reach this fragment's onClick, which subclasses override. The
 * color and string helpers log and return a fallback instead of reading resources when the
 * fragment is not attached to an activity.
 */
package com.webank.facelight.ui.result;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.webank.facelight.R;
import com.webank.facelight.ui.widget.TitleBar;
import com.webank.normal.tools.WLogger;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    private LinearLayout contentLayout;
    private TitleBar titleBar;
    private LayoutInflater inflater;

    /**
     * Searches only inside the content container, with an unchecked cast to whatever type the
     * caller assigns it to.
     */
    public <T> T findView(int viewId) {
        return (T) this.contentLayout.findViewById(viewId);
    }

    public <T extends View> T findClickableView(int resId) {
        View v = this.contentLayout.findViewById(resId);
        v.setOnClickListener(this);
        return (T) v;
    }

    /**
     * Returns the container rather than the inflated view.
     */
    public View inflateLayout(int resId) {
        View view = this.inflater.inflate(resId, null);
        // MATCH_PARENT in both directions, so the child fills the container.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.contentLayout.addView(view);
        return this.contentLayout;
    }

    /**
     * Returns 0 when the fragment is not attached, so callers get a zero color int.
     */
    public int getColorCompat(int resId) {
        if (this.isAdded()) {
            return this.getResources().getColor(resId);
        } else {
            WLogger.error("BaseFragment", "the faceRecordFragment is not attached to Activity");
            return 0;
        }
    }

    public String getStringCompat(int resId) {
        if (this.isAdded()) {
            return this.getString(resId);
        }
        WLogger.error("BaseFragment", "the faceRecordFragment is not attached to Activity");
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is kept before initLayout runs because inflateLayout needs it, and
        // contentLayout is found first because findView searches it.
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.wbcf_base_fragment_layout, container, false);
        this.contentLayout = view.findViewById(R.id.wbcf_contain);
        this.titleBar = this.findView(R.id.wbcf_title_bar);
        this.initLayout();
        return view;
    }

    public abstract void initLayout();

    @Override
    public void onClick(View view) {
    }

    public void hideTitleBar() {
        this.titleBar.setVisibility(View.GONE);
    }
}
