// Stand-in for a player listener type (media).
package media;

public interface MediaListener {
}
