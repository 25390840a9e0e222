// Stand-in for the media player's audio renderer: only its event dispatcher.
package audio

class AudioCodecRenderer(val eventDispatcher: AudioEventDispatcher)
