// Stand-in for a chunk loadable of a streaming source (streaming).
package streaming;

import loader.Loadable;

public class ChunkLoadable implements Loadable {
}
