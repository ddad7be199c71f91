// Stand-in for Sentry's TracingUtils (io.sentry.util): records the propagation context each scope gets.
package io.sentry.util;

import io.sentry.IScope;
import io.sentry.PropagationContext;
import java.util.IdentityHashMap;
import java.util.Map;

public final class TracingUtils {
    public static final Map<IScope, PropagationContext> contexts = new IdentityHashMap<>();

    public static void b(IScope scope, PropagationContext context) {
        contexts.put(scope, context);
    }

    public static void c(IScope scope, PropagationContext context) {
        contexts.put(scope, context);
    }
}
