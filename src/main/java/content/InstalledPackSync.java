/*
 * Holds what a pack sync needs: the PackStorage that lists installed packs, and two providers, one
 * for the service and one for the executor, each kept as given.
 */
package content;

import providers.InstanceProvider;

// Tells the pack service which packs are installed (DrawerTaskRunnable kind 24).
public final class InstalledPackSync {
    public final PackStorage storage;
    public final InstanceProvider serviceProvider;
    public final InstanceProvider executorProvider;

    public InstalledPackSync(PackStorage storage, InstanceProvider serviceProvider, InstanceProvider executorProvider) {
        this.storage = storage;
        this.serviceProvider = serviceProvider;
        this.executorProvider = executorProvider;
    }
}
