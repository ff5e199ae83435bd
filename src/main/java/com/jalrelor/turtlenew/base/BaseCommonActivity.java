package com.jalrelor.turtlenew.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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
        // A false answer closes the activity before any layout or fragment is made.
        if (!parseIntentData(savedInstanceState)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_common);
        // On re-creation the fragment manager restores the stack itself; adding again would put a
        // second first fragment on it.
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
        // The fragment below is hidden, not replaced, so its view and state stay for the way back.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (current != null) {
            transaction.hide(current);
        }
        // The back stack entry is named by the simple class name, so two fragments of one class
        // share a name.
        transaction.add(R.id.fl_container, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void onBackPressed() {
        // The first fragment is a back stack entry too, so a count of 1 means it is the last; back
        // then finishes instead of leaving an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
