// Stand-in for Glide's CenterCrop under the inlined request's name.
package transform;

public final class CenterCropTransformation extends com.bumptech.glide.load.resource.bitmap.CenterCrop {
}
