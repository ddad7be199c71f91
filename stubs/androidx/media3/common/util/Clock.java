// Stand-in for ExoPlayer's Clock: only passed to renderers here.
package androidx.media3.common.util;

public interface Clock {
}
