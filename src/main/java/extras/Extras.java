package extras;

import java.util.HashMap;
import java.util.Map;

/** Values stored under typed keys. */
public class Extras {
    public final Map<Key<?>, Object> map = new HashMap<>();
}
