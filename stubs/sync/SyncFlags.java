// Stand-in for a global flag under a lock (sync package), like a time sync's initialized flag.
package sync;

public final class SyncFlags {

    public static final Object lock = new Object();
    public static boolean enabled;
}
