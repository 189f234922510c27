package app.cricket.score;

/**
 * A tab of the main screen's tab bar: its title and its selected and unselected icons.
 */
public interface TabItem {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
