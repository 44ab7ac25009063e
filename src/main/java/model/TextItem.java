package model;

/**
 * One row of a category list: a title and its text.
 */
public final class TextItem {
    public String title;
    public String text;

    public TextItem(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
