// Stand-in for ExoPlayer's player message sender (player).
package player;

public class MessageSender {
}
