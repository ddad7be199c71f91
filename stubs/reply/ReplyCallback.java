// Stand-in for a pigeon reply callback (reply.ReplyCallback): keeps the last reply it got.
package reply;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplyCallback implements Function1<Object, Unit> {
    public Object last;

    public ReplyCallback(int kind) {
    }

    @Override
    public Unit invoke(Object reply) {
        last = reply;
        return Unit.INSTANCE;
    }
}
