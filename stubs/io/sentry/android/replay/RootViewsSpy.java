// Stand-in for Sentry's RootViewsSpy: counts the posted runs handed to it.
package io.sentry.android.replay;

public class RootViewsSpy {
    public int runs;

    public static final class Companion {
        public static void a(RootViewsSpy spy) {
            spy.runs++;
        }
    }
}
