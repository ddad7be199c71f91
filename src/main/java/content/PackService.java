package content;

import java.util.Map;

import tasks.CompletableTask;

// Syncs installed pack versions; the task's result lists the pack names to keep.
public interface PackService {
    CompletableTask syncPacks(Map<String, Long> installedVersions);
}
