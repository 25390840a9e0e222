// Stand-in for a Glide-style loader that wraps a shared helper.
package loaderwrap

import loader.Loader
import util.SharedUtil

class WrappedLoader(@JvmField val util: SharedUtil) : Loader
