// Stand-in for Glide's CenterInside under the inlined request's name.
package transform;

public final class CenterInsideTransformation extends com.bumptech.glide.load.resource.bitmap.CenterInside {
}
