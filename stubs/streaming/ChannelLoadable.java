// Stand-in for a message-channel loadable (streaming package).
package streaming;

import loader.LoadTask;

public final class ChannelLoadable implements LoadTask {
}
