// Stand-in for a player renderer (renderer): started and ready flags and the URI it loads.
package renderer;

import android.net.Uri;

public class PlayerRenderer {
    public boolean ready = true;
    public boolean started;
    public Uri uri;

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void load(Uri uri) {
        this.uri = uri;
    }
}
