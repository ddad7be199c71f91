// Stand-in for ExoPlayer's RtpDataChannel.Factory (factories package); the int picks the channel kind.
package factories;

public final class ChannelFactory {

    public final int kind;

    public ChannelFactory(int kind) {
        this.kind = kind;
    }
}
