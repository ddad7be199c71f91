/*
 * Attaches and detaches the sink of a BroadcastSink: listening stores the sink Flutter supplies in
 * owner.sink, and cancelling clears it so later events are dropped.
 */
package app.audio.bridge;

import io.flutter.plugin.common.EventChannel;

public final class EventStreamHandler implements EventChannel.StreamHandler {

    public final BroadcastSink owner;

    public EventStreamHandler(BroadcastSink owner) {
        this.owner = owner;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink sink) {
        this.owner.sink = sink;
    }

    @Override
    public void onCancel(Object arguments) {
        this.owner.sink = null;
    }
}
