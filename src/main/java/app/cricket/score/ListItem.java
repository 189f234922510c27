package app.cricket.score;

/**
 * A drawer row: its title, icon resource and title colour ("#rrggbb"); the id is not kept.
 */
public final class ListItem {

    private final String title;
    private final int icon;
    private final String color;

    /**
     * Leaves the colour null; readers of getColor must handle that.
     */
    public ListItem(int id, String title, int icon) {
        this(id, title, icon, null);
    }

    /**
     * id is accepted but never stored; no getter returns it.
     */
    public ListItem(int id, String title, int icon, String color) {
        this.title = title;
        this.icon = icon;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    /** The icon resource. */
    public int getIcon() {
        return icon;
    }

    /** The title colour. */
    public String getColor() {
        return color;
    }
}
