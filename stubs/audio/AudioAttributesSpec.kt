// Stand-in for the media player's audio attributes value.
package audio

class AudioAttributesSpec(
    val contentType: Int,
    val flags: Int,
    val usage: Int,
    val allowedCapturePolicy: Int,
    val spatializationBehavior: Int
)
