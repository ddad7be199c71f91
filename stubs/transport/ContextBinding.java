// Stand-in for the transport runtime's context-bound schema provider (transport.ContextBinding): opens the event schema for a context.
package transport;

import android.content.Context;
import inject.InstanceSource;
import store.SchemaHelper;

public final class ContextBinding implements InstanceSource {
    private final Context context;

    public ContextBinding(Context context, int kind) {
        this.context = context;
    }

    @Override
    public Object get() {
        return new SchemaHelper(context);
    }
}
