// Stand-in for a load result receiver (results.ResultSink).
package results;

import loading.LoadResult;

public interface ResultSink {
    void onResult(LoadResult result);
}
