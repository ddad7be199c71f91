// Stand-in for AndroidX's ComponentActivity (activity): hooks an activity to the back dispatcher's invoker.
package activity;

import androidx.fragment.app.N_2;

public class BackAwareActivity {
    public static void _access$addObserverForBackInvoker(N_2 activity, BackDispatcher dispatcher) {
        dispatcher.observers.add(activity);
    }
}
