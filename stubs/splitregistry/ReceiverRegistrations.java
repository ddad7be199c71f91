// Stand-in for Play Core's per-context listener registries (splitregistry).
package splitregistry;

import android.content.Context;

import splitreceiver.ReceiverRegistration;

import java.util.WeakHashMap;

public final class ReceiverRegistrations {
    private static final WeakHashMap<Context, ReceiverRegistration> byContext = new WeakHashMap<>();

    public static synchronized ReceiverRegistration forContext(Context context) {
        return byContext.computeIfAbsent(context.getApplicationContext(), ReceiverRegistration::new);
    }
}
