// Stand-in for a per-file callback (files package).
package files;

import java.io.File;

public interface FileCallback {

    void onFileProcessed(FileTask task, File file, boolean success);
}
