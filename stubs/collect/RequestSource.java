// Stand-in for a source of queued items (collect).
package collect;

import java.util.List;

public interface RequestSource {
    List<?> getItems();
}
