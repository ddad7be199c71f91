// Stand-in for ExoPlayer's Timeline (androidx.media3.common.Timeline): only passed to renderers here.
package androidx.media3.common;

public class Timeline {
}
