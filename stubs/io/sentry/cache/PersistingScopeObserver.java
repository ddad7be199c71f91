// Stand-in for Sentry's PersistingScopeObserver: keeps what it stores by file name.
package io.sentry.cache;

import io.sentry.IScope;
import io.sentry.SpanContext;
import java.util.HashMap;
import java.util.Map;

public class PersistingScopeObserver {
    public final Map<String, Object> stored = new HashMap<>();

    public static void b(PersistingScopeObserver observer, SpanContext spanContext, IScope scope) {
        observer.stored.put("trace.json", spanContext);
    }
}
