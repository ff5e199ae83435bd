// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served.
package com.scwang.smartrefresh.layout.api;

/**
 * A layout that refreshes its list when pulled down and loads more when pulled on past its end.
 */
public interface RefreshLayout {
}
