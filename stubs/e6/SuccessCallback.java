// Stand-in for a camera result callback (e6.SuccessCallback): keeps the result.
package e6;

public class SuccessCallback {
    public Object result;

    public void invoke(Object result) {
        this.result = result;
    }
}
