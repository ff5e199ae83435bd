// Stand-in for Banner 1.4 (com.youth.banner), which is not served: how a banner loads its images.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
