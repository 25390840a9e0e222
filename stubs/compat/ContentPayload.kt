// Stand-in for androidx.core's ContentInfoCompat, whose constructor is not public: holds the wrapped ContentInfo.
package compat

import wrappers.ObjectWrapper

class ContentPayload(val compat: ObjectWrapper)
