// Stand-in for Sentry's ReplayIntegration: counts the posted runs handed to it.
package io.sentry.android.replay;

public class ReplayIntegration {
    public int runs;

    public static void b(ReplayIntegration integration) {
        integration.runs++;
    }
}
