// Stand-in for a streaming source's chunk loader (streaming).
package streaming;

public class StreamLoader {
    public boolean released;
    public StreamingClient listener;
}
