// Stand-in for NewbieGuide 2.x (com.app.hubert.guide), which is not served.
package com.app.hubert.guide;

import android.support.v4.app.Fragment;

import com.app.hubert.guide.core.Builder;

/**
 * Guide pages shown over a screen, once per label.
 */
public class NewbieGuide {

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }
}
