// Stand-in for AndroidX WebKit's WebViewStartUpConfig.
package androidx.webkit;

public class WebViewStartUpConfig {
}
