package extras

/** Extras whose map can be modified. **/
public class MutableExtras(initialExtras: Extras = ExtrasDefaults.EMPTY) : Extras() {

    init {
        // Entries of the initial extras are copied in once; later set calls change only this
        // object's map.
        map.putAll(initialExtras.map)
    }

    /**
     * Returns the value passed in at [key], or null if no value was passed in for that key.
     */
    public operator fun <T> get(key: Key<T>): T? {
        // Unchecked cast that relies on set storing only values of the key's type.
        return map[key] as T?
    }

    /**
     * Stores [value] at [key], replacing any value stored there before.
     */
    public operator fun <T> set(key: Key<T>, value: T) {
        map[key] = value
    }
}
