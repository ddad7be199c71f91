// Stand-in for ExoPlayer's PlaybackException.
package androidx.media3.common;

public class PlaybackException {
}
