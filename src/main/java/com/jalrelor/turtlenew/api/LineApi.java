package com.jalrelor.turtlenew.api;

import com.jalrelor.turtlenew.callback.BaseResultCallback;

/**
 * The VPN lines, a page at a time.
 */
public class LineApi {

    public static void getLineList(int page, int size, BaseResultCallback<?> callback, Object tag) {
        // page and size go as decimal strings, e.g. 2 and 20 as "2" and "20".
        ApiClient.post("/api/line/list", callback, tag, "page", String.valueOf(page), "size", String.valueOf(size));
    }
}
