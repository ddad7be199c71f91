// Stand-in for Sentry replay's PersistableLinkedList: an event list persisted as a recording.
package io.sentry.android.replay.util;

import io.sentry.ReplayRecording;
import io.sentry.android.replay.ReplayCache;
import java.util.ArrayList;
import java.util.LinkedList;

public class PersistableLinkedList extends LinkedList<Object> {
    // Persists a snapshot of the list as the recording's payload.
    public static void b(PersistableLinkedList list, ReplayRecording recording, ReplayCache cache) {
        recording.payload = new ArrayList<>(list);
        cache.persisted.add(recording);
    }
}
