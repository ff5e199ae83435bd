package com.jalrelor.turtlenew.widget;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.jalrelor.turtlenew.R;

/**
 * A text in the condensed font of the speed figures.
 */
public class DHTextView extends AppCompatTextView {

    public DHTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the two-argument constructor, the one used when the view is inflated from a layout.
        setTypeface(ResourcesCompat.getFont(context, R.font.dincondensedc_2));
    }
}
