// Stand-in for a streaming source's data loadable (streaming): the request it loads.
package streaming;

import android.net.Uri;

import loader.Loadable;

public class StreamLoadable implements Loadable {
    public static final class Request {
        public final Uri location;

        Request(Uri location) {
            this.location = location;
        }
    }

    public final Request request;

    public StreamLoadable(Uri location) {
        request = new Request(location);
    }
}
