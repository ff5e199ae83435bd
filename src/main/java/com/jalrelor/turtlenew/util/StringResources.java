/*
 * Looks up a string resource by id through the application-wide AppContext instance, so callers
 * need no Context of their own.
 */
package com.jalrelor.turtlenew.util;

import android.support.annotation.StringRes;

import com.jalrelor.turtlenew.AppContext;

public class StringResources {

  public static String getString(@StringRes int res) {
    return AppContext.getInstance().getString(res);
  }

}
