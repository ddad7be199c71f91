// Stand-in for Guava's ImmutableList (collections package): a copy that refuses changes.
package collections;

import java.util.AbstractList;
import java.util.Collection;

public final class FrozenList<E> extends AbstractList<E> {

    private final Object[] items;

    private FrozenList(Object[] items) {
        this.items = items;
    }

    public static <E> FrozenList<E> copyOf(Collection<? extends E> items) {
        // Null elements are copied in, while Guava's ImmutableList.copyOf rejects them with
        // NullPointerException.
        return new FrozenList<>(items.toArray());
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
