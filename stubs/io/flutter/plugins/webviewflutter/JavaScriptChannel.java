// Stand-in for webview_flutter's JavaScriptChannel (io.flutter.plugins.webviewflutter): records the messages a page posts.
package io.flutter.plugins.webviewflutter;

import java.util.ArrayList;
import java.util.List;

public class JavaScriptChannel {
    public final List<String> messages = new ArrayList<>();

    public static void a(JavaScriptChannel channel, String message) {
        channel.messages.add(message);
    }
}
