// Stand-in for CameraX's QuirkSettingsHolder (androidx.camera.core.impl): one shared holder whose observable carries the quirk settings.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class QuirkSettingsHolder {
    public static final QuirkSettingsHolder sInstance = new QuirkSettingsHolder();

    public final Settings mObservable = new Settings();

    // The settings observable: the value is the list of quirks forced on; observers get the current value when added and each new one.
    public static final class Settings {
        private final Map<Consumer<List<Object>>, Executor> observers = new LinkedHashMap<>();
        private List<Object> value = new ArrayList<>();

        public synchronized void addObserver(Executor executor, Consumer<List<Object>> observer) {
            observers.put(observer, executor);
            List<Object> v = value;
            executor.execute(() -> observer.accept(v));
        }

        public synchronized void setState(List<Object> settings) {
            List<Object> v = new ArrayList<>(settings);
            value = v;
            observers.forEach((observer, executor) -> executor.execute(() -> observer.accept(v)));
        }
    }
}
