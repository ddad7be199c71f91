// Stand-in for the transport runtime's SQLiteEventStore (store.EventStore): the clocks, config and database events are kept in.
package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import clock.ClockSource;
import java.util.function.Function;

public final class EventStore implements EventStoreContract {
    public final ClockSource clock;
    public final StoreConfig config;
    private final SchemaHelper schema;

    /**
     * The uptime clock is dropped here, unlike SQLiteEventStore, which keeps its monotonic clock.
     */
    public EventStore(ClockSource clock, ClockSource uptimeClock, StoreConfig config, SchemaHelper schema) {
        this.clock = clock;
        this.config = config;
        this.schema = schema;
    }

    public SQLiteDatabase getDatabase() {
        return schema.getWritableDatabase();
    }

    public static <T> T tryWithCursor(Cursor cursor, Function<Cursor, T> reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
