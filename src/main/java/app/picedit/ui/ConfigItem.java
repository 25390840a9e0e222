package app.picedit.ui;

/**
 * One settings row: a title and the text shown on its right.
 */
public final class ConfigItem {
    public final String title;
    public final String detail;

    public ConfigItem(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }
}
