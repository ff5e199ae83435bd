// Stand-in for NewbieGuide 2.x (com.app.hubert.guide), which is not served.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a guide: its layout, the views in it that go to the next page, and the views it
 * points at.
 */
public class GuidePage {
    public int layoutResId;
    public int[] nextIds = {};
    public boolean everywhereCancelable = true;
    public final List<View> highLights = new ArrayList<>();
    public OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    /**
     * Kept but never drawn; NewbieGuide cuts highlights out of the background.
     */
    public GuidePage addHighLight(View view) {
        highLights.add(view);
        return this;
    }

    public GuidePage setLayoutRes(int layoutResId, int... nextIds) {
        this.layoutResId = layoutResId;
        this.nextIds = nextIds;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        onLayoutInflatedListener = listener;
        return this;
    }
}
