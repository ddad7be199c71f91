// Stand-in for a playback host holder (playback): wraps the renderer host.
package playback;

public class HostHolder {
    public final Wrapper wrapper = new Wrapper();

    public static class Wrapper {
        public Object target;
    }
}
