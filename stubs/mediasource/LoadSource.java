// Stand-in for a media period that loads (mediasource).
package mediasource;

public interface LoadSource {
}
