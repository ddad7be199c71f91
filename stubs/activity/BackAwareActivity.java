// Stand-in for AndroidX's ComponentActivity (activity): hooks an activity to the back dispatcher's invoker.
package activity;

import androidx.activity.ComponentActivity;

public class BackAwareActivity {
    public static void _access$addObserverForBackInvoker(ComponentActivity activity, BackDispatcher dispatcher) {
        dispatcher.observers.add(activity);
    }
}
