package com.jalrelor.turtlenew.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jalrelor.turtlenew.R;

/**
 * Hosts a stack of fragments, the first from createFragment(). Back pops the stack and closes the
 * activity with its last fragment.
 */
public abstract class BaseCommonActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!parseIntentData(savedInstanceState)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_common);
        if (savedInstanceState == null) {
            BaseFragment fragment = createFragment();
            if (fragment != null) {
                startFragment(fragment);
            }
        }
        init();
    }

    protected boolean parseIntentData(Bundle savedInstanceState) {
        return true;
    }

    protected abstract BaseFragment createFragment();

    protected void init() {
    }

    public void startFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
