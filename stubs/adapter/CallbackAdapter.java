// Stand-in for a reply adapter (adapter.CallbackAdapter): hands a channel reply to the Kotlin callback it wraps.
package adapter;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements BasicMessageChannel.Reply<Object> {
    private final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void reply(Object reply) {
        if (target instanceof Function1) {
            ((Function1<Object, ?>) target).invoke(reply);
        }
    }
}
