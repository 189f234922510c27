package app.cricket.score;

/**
 * A drawer row: its title, icon resource and title colour ("#rrggbb"); the id is not kept.
 */
public final class ListItem {

    private final String title;
    private final int number;
    private final String subtitle;

    public ListItem(int id, String title, int number) {
        this(id, title, number, null);
    }

    public ListItem(int id, String title, int number, String subtitle) {
        this.title = title;
        this.number = number;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    /** The icon resource. */
    public int getNumber() {
        return number;
    }

    /** The title colour. */
    public String getSubtitle() {
        return subtitle;
    }
}
