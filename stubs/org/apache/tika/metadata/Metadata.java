// Stand-in for Tika's Metadata: names to values.
package org.apache.tika.metadata;

import java.util.HashMap;
import java.util.Map;

public class Metadata {
    public final Map<String, String> values = new HashMap<>();

    public void add(String name, String value) {
        values.put(name, value);
    }
}
