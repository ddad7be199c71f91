// Stand-in for the transport runtime's cursor readers (store.CursorMappers): turn query rows into values.
package store;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import transport.BackendContext;

public final class CursorMappers {
    // Rows of (_id, backend_name, priority, extras).
    public static final Function<Cursor, List<BackendContext>> TRANSPORT_CONTEXTS = cursor -> {
        List<BackendContext> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            result.add(new BackendContext(cursor.getString(1), cursor.getInt(2), cursor.isNull(3) ? null : cursor.getBlob(3)));
        }
        return result;
    };
}
