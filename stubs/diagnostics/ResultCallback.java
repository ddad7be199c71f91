// Stand-in for the profile installer's diagnostics callback (diagnostics).
package diagnostics;

import java.io.Serializable;

public interface ResultCallback {
    void onResultReceived(int code, Serializable data);

    void onDiagnosticReceived();
}
