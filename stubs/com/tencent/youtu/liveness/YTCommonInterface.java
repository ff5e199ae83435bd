// Stand-in for YouTu's licence check (native in the real SDK). The licence stays in force: this
// stand-in holds no key and refuses every licence.
package com.tencent.youtu.liveness;

public class YTCommonInterface {
    /**
     * The answer for a licence that is not valid here.
     */
    public static final int LICENCE_INVALID = 1;

    /**
     * Checks a licence; 0 would mean valid.
     */
    public static int a(String licence, String extra) {
        return LICENCE_INVALID;
    }
}
