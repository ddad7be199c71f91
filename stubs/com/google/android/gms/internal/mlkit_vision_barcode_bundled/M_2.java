// Stand-in for protobuf-lite's AbstractProtobufList (mlkit bundled copy, M_2): a list that is mutable while c is set.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.AbstractList;
import java.util.ArrayList;

public class M_2 extends AbstractList<Object> implements q0_2 {
    public boolean c = true;
    final ArrayList<Object> items = new ArrayList<>();

    M_2 copy(M_2 into) {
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

    @Override
    public void add(int index, Object element) {
        if (!c) {
            throw new UnsupportedOperationException();
        }
        items.add(index, element);
    }
}
