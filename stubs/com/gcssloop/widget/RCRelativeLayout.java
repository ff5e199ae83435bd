// Stand-in for RCLayout (com.gcssloop.widget), which is not served: a RelativeLayout, without the
// rounded clipping.
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
