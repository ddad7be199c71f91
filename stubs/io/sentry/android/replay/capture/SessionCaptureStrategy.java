// Stand-in for Sentry's SessionCaptureStrategy (io.sentry.android.replay.capture): keeps the scope it was handed.
package io.sentry.android.replay.capture;

import io.sentry.IScope;

public class SessionCaptureStrategy {
    public IScope scope;

    public static void d(SessionCaptureStrategy strategy, IScope scope) {
        strategy.scope = scope;
    }
}
