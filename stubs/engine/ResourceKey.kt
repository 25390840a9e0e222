// Stand-in for Glide's engine key: Glide's own public Key.
package engine

typealias ResourceKey = com.bumptech.glide.load.Key
