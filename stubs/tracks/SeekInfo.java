// Stand-in for ExoPlayer's SeekMap (tracks package).
package tracks;

public interface SeekInfo {
}
