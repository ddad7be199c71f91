// Stand-in for the app's shared failure helper (failures): builds the exception thrown for a listener list entry.
package failures;

import java.util.List;

public final class Failures {
    public static RuntimeException atIndex(int index, List<?> list) {
        return new ClassCastException("Unexpected listener at " + index + ": " + list.get(index));
    }

    public static RuntimeException forListItem(int index, List<?> list) {
        return atIndex(index, list);
    }
}
