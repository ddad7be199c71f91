// Stand-in for mobile_scanner's barcode event holder (scanner): the event sink, null until listened to.
package scanner;

import io.flutter.plugin.common.EventChannel;

public class ScannerSink {
    public EventChannel.EventSink sink;
}
