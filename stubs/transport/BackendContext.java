// Stand-in for the transport runtime's TransportContext (transport.BackendContext): a backend name, priority and extras.
package transport;

public final class BackendContext {
    public final String backendName;
    public final int priority;
    public final byte[] extras;

    public BackendContext(String backendName, int priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
