// Stand-in for Glide's BaseRequestOptions: flags, scale-only mark, downsample strategy and transformation.
package request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * optionalTransform just stores both, setting bit 2048; Glide's also sets the downsample option
 * and drawable transforms.
 */
public class LoadOptions implements Cloneable {
    /** Bit 2048: a transformation is set. */
    public int flags;
    public boolean scaleOnly;
    public DownsampleStrategy strategy;
    public Transformation<Bitmap> transformation;

    public static boolean isFlagSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    @Override
    public LoadOptions clone() {
        try {
            return (LoadOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public LoadOptions optionalTransform(DownsampleStrategy strategy, Transformation<Bitmap> transformation) {
        this.strategy = strategy;
        this.transformation = transformation;
        this.flags |= 2048;
        return this;
    }
}
