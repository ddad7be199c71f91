// Stand-in for a media item event (playback): the key of the renderer it concerns.
package playback;

public class MediaItemEvent {
    public final Object key;

    public MediaItemEvent(Object key) {
        this.key = key;
    }
}
