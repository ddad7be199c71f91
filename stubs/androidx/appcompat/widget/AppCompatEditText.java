// Stand-in for AndroidX AppCompat's AppCompatEditText: an EditText that keeps the content it receives.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.EditText;
import java.util.ArrayList;
import java.util.List;
import viewcompat.ContentPayload;

public class AppCompatEditText extends EditText {
    public final List<ContentPayload> received = new ArrayList<>();

    public AppCompatEditText(Context context) {
        super(context);
    }

    public ContentPayload onReceiveContent(ContentPayload payload) {
        received.add(payload);
        return null;
    }
}
