// Stand-in for Sentry's AndroidRuntimeManager (io.sentry.android.core.internal.util): runs the block.
package io.sentry.android.core.internal.util;

public final class AndroidRuntimeManager {
    public static Object a(Runnable block) {
        block.run();
        return null;
    }
}
