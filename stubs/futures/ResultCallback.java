// Stand-in for Guava's FutureCallback (futures.ResultCallback): told of a future's value or failure.
package futures;

public interface ResultCallback {
    void onSuccess(Object result);

    void closeSafely(Throwable error);
}
