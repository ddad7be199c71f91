// Stand-in for a loader's continue-loading callback (mediasource).
package mediasource;

public interface LoadRequestCallback {
    void onContinueLoadingRequested(LoadSource source);
}
