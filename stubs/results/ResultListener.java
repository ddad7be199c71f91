// Stand-in for a listener receiving a result code and value (results).
package results;

import java.io.Serializable;

public interface ResultListener {
    void onResult(int code, Serializable value);
}
