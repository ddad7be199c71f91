// Stand-in for androidx SafeIterableMap (arch.IterableMap): an insertion-ordered map whose iteration survives changes.
package arch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class IterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>();

    public V putIfAbsent(K key, V value) {
        return map.putIfAbsent(key, value);
    }

    public V remove(K key) {
        return map.remove(key);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // A snapshot: entries removed mid-iteration still appear, unlike SafeIterableMap.
        return new ArrayList<>(map.entrySet()).iterator();
    }
}
