// Stand-in for CameraX's ImageReaderProxy (reader.ReaderHandle): the underlying reader an image source wraps.
package reader;

import imaging.ImageSource;

public interface ReaderHandle extends ImageSource {
}
