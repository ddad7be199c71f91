// Stand-in for a streaming source listener (sourceerrors).
package sourceerrors;

public interface SourceListener {
    void onSourceChanged();
}
