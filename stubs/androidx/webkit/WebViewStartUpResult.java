// Stand-in for AndroidX WebKit's WebViewStartUpResult (androidx.webkit).
package androidx.webkit;

public class WebViewStartUpResult {
}
