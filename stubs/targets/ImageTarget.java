// Stand-in for Glide's BitmapImageViewTarget (kind 0) and DrawableImageViewTarget (kind 1).
package targets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Kind 0 sets the resource as a bitmap, and every other kind casts it to a drawable.
 */
public final class ImageTarget extends ImageViewTarget<Object> {
    public final int kind;

    public ImageTarget(ImageView view, int kind) {
        super(view);
        this.kind = kind;
    }

    @Override
    protected void setResource(Object resource) {
        if (kind == 0) {
            view.setImageBitmap((Bitmap) resource);
        } else {
            view.setImageDrawable((Drawable) resource);
        }
    }
}
