// Stand-in for ExoPlayer's PlayerMessage (player): a target, type and content, marked processed once delivered.
package player;

public class MessageEnvelope {
    public final Target target;
    public final int type;
    public final Object content;
    public boolean processed;

    public MessageEnvelope(Target target, int type, Object content) {
        this.target = target;
        this.type = type;
        this.content = content;
    }

    public synchronized void markProcessed(boolean delivered) {
        processed = true;
        notifyAll();
    }

    public interface Target {
        void handleMessage(int type, Object content) throws PlayerException;
    }
}
