// Stand-in for a load result (loading.LoadResult): its result code.
package loading;

public final class LoadResult {
    public final int code;

    public LoadResult(int code) {
        this.code = code;
    }
}
