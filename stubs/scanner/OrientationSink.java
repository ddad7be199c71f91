// Stand-in for mobile_scanner's orientation event holder (scanner): the event sink, null until listened to.
package scanner;

import io.flutter.plugin.common.EventChannel;

public class OrientationSink {
    public EventChannel.EventSink sink;
}
