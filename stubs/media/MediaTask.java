// Stand-in for a media task (media): kind 2 hands a connection event to a renderer's listeners.
package media;

public class MediaTask implements Runnable {
    private final int kind;
    private final Object target;
    private final Object argument;

    public MediaTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public void execute() throws Exception {
        if (kind == 2) {
            ((MediaRenderer.Listeners) target).onEvent((ConnectionEvent) argument);
        } else {
            throw new UnsupportedOperationException("MediaTask kind " + kind);
        }
    }

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
