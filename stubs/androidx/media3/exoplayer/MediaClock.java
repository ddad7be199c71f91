// Stand-in for ExoPlayer's media clock (androidx.media3.exoplayer.MediaClock): a renderer may offer none.
package androidx.media3.exoplayer;

public interface MediaClock {
}
