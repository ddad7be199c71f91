// Stand-in for protobuf-lite's AbstractProtobufList (mlkit bundled copy): a list that is mutable while isMutable is set.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.AbstractList;
import java.util.ArrayList;

public class AbstractProtobufList extends AbstractList<Object> implements ProtobufList {
    public boolean isMutable = true;
    final ArrayList<Object> items = new ArrayList<>();

    AbstractProtobufList copy(AbstractProtobufList into) {
        into.items.addAll(items);
        return into;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * Only add is overridden, so set and remove throw even while mutable, unlike protobuf's lists.
     */
    @Override
    public void add(int index, Object element) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        items.add(index, element);
    }
}
