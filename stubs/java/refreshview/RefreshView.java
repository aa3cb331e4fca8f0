/*
 * Stand-in for SmartRefreshLayout 1.x (not served in this build's registry): the layout that
 * refresh listeners are handed.
 */
package refreshview;

public interface RefreshView {
}
