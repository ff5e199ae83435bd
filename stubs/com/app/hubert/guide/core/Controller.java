// Stand-in for NewbieGuide 2.x (com.app.hubert.guide), which is not served: shows the pages one at
// a time over the activity, and counts each showing under the label in the preferences
// "NewbieGuide".
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private final Builder builder;
    private FrameLayout layer;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        SharedPreferences sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        // Counted but never checked, so the guide shows again every time, unlike NewbieGuide,
        // which stops at the show count.
        sp.edit().putInt(builder.label, sp.getInt(builder.label, 0) + 1).apply();
        layer = new FrameLayout(builder.activity);
        layer.setBackgroundColor(0xB3000000);
        ((ViewGroup) builder.activity.getWindow().getDecorView()).addView(layer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage();
    }

    private void showPage() {
        if (index >= builder.pages.size()) {
            remove();
            return;
        }
        GuidePage page = builder.pages.get(index);
        layer.removeAllViews();
        View view = LayoutInflater.from(builder.activity).inflate(page.layoutResId, layer, true);
        View.OnClickListener next = v -> {
            index++;
            showPage();
        };
        for (int id : page.nextIds) {
            view.findViewById(id).setOnClickListener(next);
        }
        layer.setOnClickListener(page.everywhereCancelable ? next : null);
        if (page.onLayoutInflatedListener != null) {
            page.onLayoutInflatedListener.onLayoutInflated(view, this);
        }
    }

    public void remove() {
        if (layer != null && layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }
}
