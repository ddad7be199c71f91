// Stand-in for a versioned file store (storage): directories holding numbered version subdirectories.
package storage;

import java.io.File;
import java.util.List;

public interface VersionedFileStore {
    interface VersionSource {
        long currentVersion();
    }

    VersionSource getVersionSource();

    List<File> listFiles();

    // Highest numeric subdirectory name of dir, or -1; skipStale skips those holding a stale.tmp marker.
    static long readVersion(File dir, boolean skipStale) {
        long version = -1;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (skipStale && new File(child, "stale.tmp").exists()) continue;
                try {
                    version = Math.max(version, Long.parseLong(child.getName()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return version;
    }

    static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        file.delete();
    }
}
