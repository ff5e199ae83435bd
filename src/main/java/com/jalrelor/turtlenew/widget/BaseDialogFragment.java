package com.jalrelor.turtlenew.widget;

import android.support.v4.app.DialogFragment;

/**
 * Base of the app's dialogs; each builds its own dialog in onCreateDialog.
 */
public class BaseDialogFragment extends DialogFragment {
}
