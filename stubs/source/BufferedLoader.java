// Stand-in for the media player's sequenceable loader, in Java so Kotlin reads its getters as properties.
package source;

public interface BufferedLoader {
    boolean continueLoading(long positionUs);

    void reevaluateBuffer(long positionUs);

    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean isLoading();
}
