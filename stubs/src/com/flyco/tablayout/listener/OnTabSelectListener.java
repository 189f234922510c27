// Stand-in for com.flyco.tablayout.listener.OnTabSelectListener (not served).
package com.flyco.tablayout.listener;

/**
 * Told when a tab of the tab bar is tapped: a new one, or the one already selected.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
