package com.jalrelor.turtlenew.module.main.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.m;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        load(context, path, (ImageView) imageView);
    }

    public void load(Context context, Object path, ImageView imageView) {
        m.c(context).a(path).d().a(imageView);
    }
}
