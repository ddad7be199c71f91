// Stand-in for ExoPlayer's component listener (androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener): the one object behind all renderer listeners.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class ExoPlayerImpl {
    public static class ComponentListener
            implements VideoRendererEventListener, AudioRendererEventListener, TextOutput, MetadataOutput {
    }
}
