// Stand-in for ExoPlayer's checked playback exception (player).
package player;

public class PlayerException extends Exception {
    public PlayerException(String message) {
        super(message);
    }
}
