// Stand-in for ExoPlayer's SeekMap (obfuscated tracks package).
package tracks;

public interface SeekInfo {
}
