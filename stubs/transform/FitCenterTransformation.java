// Stand-in for Glide's FitCenter under the inlined request's name.
package transform;

public final class FitCenterTransformation extends com.bumptech.glide.load.resource.bitmap.FitCenter {
}
