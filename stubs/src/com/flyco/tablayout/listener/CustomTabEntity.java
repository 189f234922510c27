// Stand-in for com.flyco.tablayout.listener.CustomTabEntity (not served).
package com.flyco.tablayout.listener;

/**
 * A tab of the main screen's tab bar: its title and its selected and unselected icons.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
