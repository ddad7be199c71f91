// Stand-in for sentry_flutter's SentryFlutterReplayRecorder (io.sentry.flutter): flags that the scope was seen.
package io.sentry.flutter;

import io.sentry.IScope;
import kotlin.jvm.internal.Ref;

public class SentryFlutterReplayRecorder {
    public static void d(Ref.BooleanRef seen, IScope scope) {
        seen.element = scope != null;
    }
}
