// Stand-in for a media track group (media).
package media;

public class TrackGroupInfo {
}
