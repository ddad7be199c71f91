// Stand-in for a player's video surface listener (playerimpl): the player whose video output it sets.
package playerimpl;

public class SurfaceListener {
    public interface Player {
        void setVideoOutput(Object output);
    }

    public final Player player;

    public SurfaceListener(Player player) {
        this.player = player;
    }
}
