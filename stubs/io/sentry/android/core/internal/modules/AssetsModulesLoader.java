// Stand-in for Sentry's AssetsModulesLoader: counts the background loads handed to it.
package io.sentry.android.core.internal.modules;

public class AssetsModulesLoader {
    public int loads;

    public static void a(AssetsModulesLoader loader) {
        loader.loads++;
    }
}
