// Stand-in for a media renderer (media): its listeners, posted to on their handler.
package media;

import android.os.Handler;
import java.util.ArrayList;
import java.util.List;

public class MediaRenderer {
    public final Listeners listeners;

    public MediaRenderer(Handler handler) {
        listeners = new Listeners(handler);
    }

    // Event dispatcher: a handler (null when none) and the events it delivered.
    public static class Listeners {
        public final Handler handler;
        public final List<ConnectionEvent> events = new ArrayList<>();

        public Listeners(Handler handler) {
            this.handler = handler;
        }

        public void onEvent(ConnectionEvent event) {
            events.add(event);
        }
    }
}
