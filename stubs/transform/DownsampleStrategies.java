// Stand-in for Glide's DownsampleStrategy constants under the inlined request's names.
package transform;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class DownsampleStrategies {
    public static final DownsampleStrategy centerOutside = DownsampleStrategy.CENTER_OUTSIDE;
    public static final DownsampleStrategy centerInside = DownsampleStrategy.CENTER_INSIDE;
    public static final DownsampleStrategy fitCenter = DownsampleStrategy.FIT_CENTER;
}
