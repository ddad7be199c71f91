// Stand-in for a media period's callback (mediasource): told when a period is prepared.
package mediasource;

public interface PeriodCallback extends LoadRequestCallback {
    default void onPrepared(LoadSource period) {}
}
