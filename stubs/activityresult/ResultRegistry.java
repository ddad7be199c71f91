// Stand-in for AndroidX Activity's ActivityResultRegistry (activityresult): keys by request code, callbacks, launched keys, kept results.
package activityresult;

import android.content.Intent;
import android.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ResultRegistry {
    public final Map<Integer, String> requestCodeToKey = new HashMap<>();
    public final Map<String, CallbackEntry> keyToCallback = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Map<String, Object> pendingResults = new HashMap<>();
    public final Map<String, Object> parsedResults = new HashMap<>();

    // A result for a launched key with a callback reaches it; otherwise it is kept as (resultCode, data).
    public boolean deliverResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackEntry entry = keyToCallback.get(key);
        Pair<Integer, Intent> result = Pair.create(resultCode, data);
        if (entry != null && entry.callback != null && launchedKeys.remove(key)) {
            entry.callback.onResult(result);
        } else {
            parsedResults.remove(key);
            pendingResults.put(key, result);
        }
        return true;
    }
}
