package model;

/**
 * One card of the main screen: its image and its title.
 */
public final class CategoryItem {
    public int imageResId;
    public String title;

    public CategoryItem(int imageResId, String title) {
        this.imageResId = imageResId;
        this.title = title;
    }
}
