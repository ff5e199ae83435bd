package com.jalrelor.turtlenew.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtils {

    /**
     * Shows the image at url in view, once loaded.
     */
    public static void loadImage(ImageView view, String url) {
        // Glide.with(view) ties the load to the view's lifecycle.
        Glide.with(view).load(url).into(view);
    }
}
