package com.jalrelor.turtlenew.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * An activity with its own layout: binds its views, then calls init and initListener.
 */
public abstract class BaseAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Bound right after setContentView, so bound view fields are set before init runs.
        ButterKnife.bind(this);
        init();
        initListener();
    }

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initListener() {
    }
}
