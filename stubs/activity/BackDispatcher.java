// Stand-in for AndroidX's OnBackPressedDispatcher (activity): the observers added for the back invoker.
package activity;

import java.util.ArrayList;
import java.util.List;

public class BackDispatcher {
    public final List<Object> observers = new ArrayList<>();
}
