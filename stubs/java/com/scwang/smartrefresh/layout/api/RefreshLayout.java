/*
 * Stand-in for SmartRefreshLayout 1.x (not served in this build's registry): the layout that
 * refresh listeners are handed.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
