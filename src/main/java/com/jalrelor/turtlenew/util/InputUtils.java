package com.jalrelor.turtlenew.util;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Reads form fields, without surrounding spaces.
 */
public class InputUtils {

    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * A field of spaces alone counts as empty.
     */
    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(getText(editText));
    }
}
