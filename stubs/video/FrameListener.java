// Stand-in for ExoPlayer's video frame listener (video package).
package video;

public interface FrameListener {

    void onFrameDropped();

    void onFirstFrameRendered();
}
