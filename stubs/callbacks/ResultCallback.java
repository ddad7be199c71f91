// Stand-in for Guava's FutureCallback (callbacks package).
package callbacks;

public interface ResultCallback {

    void onSuccess(Object result);

    void onFailure(Throwable error);
}
