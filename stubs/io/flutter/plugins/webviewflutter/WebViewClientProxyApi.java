// Stand-in for webview_flutter's WebViewClientProxyApi (io.flutter.plugins.webviewflutter): its clients record the callbacks they pass on.
package io.flutter.plugins.webviewflutter;

import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class WebViewClientProxyApi {
    public static class WebViewClientImpl extends WebViewClient {
        public final List<Object[]> calls = new ArrayList<>();

        public static void s(WebViewClientImpl client, WebView view, WebResourceRequest request) {
            client.calls.add(new Object[] {"requestLoading", view, request});
        }

        public static void j(WebViewClientImpl client, WebView view, ClientCertRequest request) {
            client.calls.add(new Object[] {"onReceivedClientCertRequest", view, request});
        }
    }

    public static class WebViewClientCompatImpl extends WebViewClient {
        public final List<Object[]> calls = new ArrayList<>();

        public static void A(WebViewClientCompatImpl client, WebView view, WebResourceRequest request) {
            client.calls.add(new Object[] {"requestLoading", view, request});
        }

        public static void p(WebViewClientCompatImpl client, WebView view, ClientCertRequest request) {
            client.calls.add(new Object[] {"onReceivedClientCertRequest", view, request});
        }
    }
}
