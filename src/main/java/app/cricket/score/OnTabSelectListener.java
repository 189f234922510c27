package app.cricket.score;

/**
 * Told when a tab of the tab bar is tapped: a new one, or the one already selected.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
