// Stand-in for ExoPlayer's fragmented-MP4 extractor (P1.j_2): holds its caption track outputs.
package P1;

import v1.C_2;

public final class j_2 {
    public final C_2[] K;

    public j_2(C_2[] outputs) {
        this.K = outputs;
    }
}
