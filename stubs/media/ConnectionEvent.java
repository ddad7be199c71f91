// Stand-in for a renderer connection event (media).
package media;

public class ConnectionEvent {
}
