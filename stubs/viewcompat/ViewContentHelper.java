// Stand-in for AndroidX core's ViewCompat.performReceiveContent (viewcompat): hands the payload to the view's receiver.
package viewcompat;

import androidx.appcompat.widget.AppCompatEditText;

public final class ViewContentHelper {
    // Returns the part of the payload the view did not consume, or null.
    public static ContentPayload performReceiveContent(AppCompatEditText view, ContentPayload payload) {
        return view.onReceiveContent(payload);
    }
}
