// Stand-in for a result holder (camera.ResultHolder): holds one result.
package camera;

public final class ResultHolder {
    public final Object result;

    public ResultHolder(Object result) {
        this.result = result;
    }
}
