// Stand-in for an obfuscated per-file callback (files package).
package files;

import java.io.File;

public interface FileCallback {

    void onFileProcessed(FileTask task, File file, boolean success);
}
