// Stand-in for Guava's FutureCallback (futures).
package futures;

public interface ListenableCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
