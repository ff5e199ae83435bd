// Stand-in for AndPermission 2.x (com.yanzhenjie.permission), which is not served.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
