// Stand-in for Sentry's BufferCaptureStrategy (io.sentry.android.replay.capture): keeps the scope it was handed.
package io.sentry.android.replay.capture;

import io.sentry.IScope;

public class BufferCaptureStrategy {
    public IScope scope;

    public static void c(BufferCaptureStrategy strategy, IScope scope) {
        strategy.scope = scope;
    }
}
