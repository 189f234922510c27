/*
 * An immutable tab description for the tab layout library: a title, plus the icons for the
 * selected and unselected states.
 */
package app.cricket.score;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * The main screen's tabs.
 */
public final class TabEntity implements CustomTabEntity {

    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    /**
     * Both icons are resource ids; the tab layout shows selectedIcon on the current tab and
     * unselectedIcon on the others.
     */
    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
