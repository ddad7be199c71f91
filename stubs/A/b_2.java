// Stand-in for CameraX's device quirks loader (A.b_2): turns quirk settings into the quirk list.
package A;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public b_2(int kind) {
    }

    public List<Object> a(List<Object> settings) {
        return new ArrayList<>(settings);
    }
}
