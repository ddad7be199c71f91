// Stand-in for ExoPlayer's RenderersFactory (X0.b0_2): builds the renderers for a player.
package X0;

import android.os.Handler;

public interface b0_2 {
    Y_2[] a(Handler handler, t1.q_2 videoListener, Z0.g_2 audioListener, p1.d_2 textOutput, h1.b_2 metadataOutput);
}
