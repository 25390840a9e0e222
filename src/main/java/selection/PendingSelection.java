package selection;

import app.picedit.ui.PictureItem;

import com.drarador.newyear.picedit.blendpic.EditActivity;

/**
 * An ad-locked pick waiting for its reward: the editor, the grid position and the item.
 */
public final class PendingSelection {
    public final EditActivity owner;
    public final int index;
    public final PictureItem item;

    public PendingSelection(EditActivity owner, int index, PictureItem item) {
        this.owner = owner;
        this.index = index;
        this.item = item;
    }
}
