// Stand-in for a camera result callback (e6.ResultCallback): keeps the result.
package e6;

public class ResultCallback {
    public Object result;

    public void invoke(Object result) {
        this.result = result;
    }
}
