// Stand-in for Sentry's NdkScopeObserver (io.sentry.android.ndk): records the breadcrumbs and trace it observes.
package io.sentry.android.ndk;

import io.sentry.Breadcrumb;
import io.sentry.SpanContext;
import java.util.ArrayList;
import java.util.List;

public class NdkScopeObserver {
    public final List<Breadcrumb> breadcrumbs = new ArrayList<>();
    public SpanContext trace;

    public static void d(NdkScopeObserver observer, Breadcrumb breadcrumb) {
        observer.breadcrumbs.add(breadcrumb);
    }

    public static void e(NdkScopeObserver observer, SpanContext trace) {
        observer.trace = trace;
    }
}
