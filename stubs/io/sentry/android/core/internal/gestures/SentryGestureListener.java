// Stand-in for Sentry's SentryGestureListener (io.sentry.android.core.internal.gestures): keeps the scope it was handed.
package io.sentry.android.core.internal.gestures;

import io.sentry.IScope;

public class SentryGestureListener {
    public IScope scope;

    public static void c(SentryGestureListener listener, IScope scope) {
        listener.scope = scope;
    }
}
