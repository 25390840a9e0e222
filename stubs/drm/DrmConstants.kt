// Stand-in for the media player's DRM constants.
package drm

import java.util.UUID

object DrmConstants {
    val WIDEVINE_UUID: UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")
}
