// Stand-in for a handler-scheduled future's canceller (handlers): the handler and the task posted on it.
package handlers;

import android.os.Handler;

import sequential.HandlerTask;

public class EntryConsumer {
    public final Object handler;
    public final Object task;

    public EntryConsumer(Handler handler, HandlerTask task) {
        this.handler = handler;
        this.task = task;
    }
}
