/*
 * Reads and prunes pack directories laid out by numbered version names. getPackPath walks two
 * levels, each time taking the newest version through VersionedFileStore.readVersion, and returns
 * a canonical path. deleteOldVersions keeps only the newest numbered child. listFiles and
 * getVersionSource give the VersionedFileStore side the pack directories and the version supplier.
 */
package content;

import app.camera.TaggedLogger;

import storage.VersionedFileStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

// Installed packs under root/<pack>/<app version>/<pack version>; the same store MediaCallbackAdapter(29) cleans.
public final class PackStorage implements VersionedFileStore {
    public interface VersionSupplier extends VersionSource {
        default long getVersion() {
            // The default maps getVersion onto currentVersion, so an implementer supplies only
            // currentVersion.
            return currentVersion();
        }
    }

    public static final TaggedLogger logger = new TaggedLogger("PackStorage");
    public final VersionSupplier versionSupplier;
    private final File root;

    public PackStorage(File root, VersionSupplier versionSupplier) {
        this.root = root;
        this.versionSupplier = versionSupplier;
    }

    public File getRootDirectory() {
        return root;
    }

    public ArrayList<File> getPackDirectories() {
        ArrayList<File> dirs = new ArrayList<>();
        File[] files = root.listFiles();
        // File.listFiles returns null when root is missing or unreadable, and the result is then
        // an empty list.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    dirs.add(file);
                }
            }
        }
        return dirs;
    }

    // The newest non-stale pack version directory of the newest non-stale app version, or null.
    public String getPackPath(String packName) throws IOException {
        File appDir = new File(new File(root, packName), String.valueOf(latestVersion(new File(root, packName), true)));
        long packVersion = latestVersion(appDir, true);
        // A negative pack version means nothing was found, and null is returned instead of a path.
        return packVersion < 0 ? null : new File(appDir, String.valueOf(packVersion)).getCanonicalPath();
    }

    public static long latestVersion(File dir, boolean skipStale) {
        return VersionedFileStore.readVersion(dir, skipStale);
    }

    // Deletes every numbered version directory of dir but the newest.
    public static void deleteOldVersions(File dir) {
        // Unlike getPackPath, stale versions are not skipped when choosing the one to keep.
        long latest = latestVersion(dir, false);
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Only all-digit directory names are compared, so files and names such as "tmp"
                // are left alone. For example, with 3, 5 and 7 present and 7 newest, 3 and 5 are
                // deleted.
                if (child.isDirectory() && child.getName().matches("\\d+") && Long.parseLong(child.getName()) != latest) {
                    VersionedFileStore.deleteFile(child);
                }
            }
        }
    }

    @Override
    public VersionSource getVersionSource() {
        return versionSupplier;
    }

    @Override
    public ArrayList<File> listFiles() {
        return getPackDirectories();
    }
}
