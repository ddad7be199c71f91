// Stand-in for a file tracker (tracking package): the files seen and whether all succeeded.
package tracking;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FileTracker {

    public final HashSet<File> files = new HashSet<>();
    public final AtomicBoolean allSucceeded = new AtomicBoolean(true);
}
