// Stand-in for Guava's ImmutableList (collect): an unmodifiable copy.
package collect;

import java.util.AbstractList;
import java.util.Collection;

public final class ListUtils extends AbstractList<Object> {
    private final Object[] items;

    private ListUtils(Object[] items) {
        this.items = items;
    }

    public static ListUtils copyOf(Collection<?> items) {
        // Null elements are kept here, while Guava's ImmutableList.copyOf throws
        // NullPointerException on any null element.
        return new ListUtils(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
