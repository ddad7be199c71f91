// Stand-in for SplitCompat's installed instance (splitstate).
package splitstate;

import java.util.concurrent.atomic.AtomicReference;

public final class SplitCompatState {
    public static final AtomicReference<Object> instanceRef = new AtomicReference<>();
}
