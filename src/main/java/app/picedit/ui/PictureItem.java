/*
 * One selectable picture: a drawable resource id, and whether an ad must be watched before it
 * applies.
 */
package app.picedit.ui;

public final class PictureItem {
    public final int resourceId;
    public final boolean requiresAd;

    public PictureItem(int resource, boolean locked) {
        this.resourceId = resource;
        this.requiresAd = locked;
    }
}
