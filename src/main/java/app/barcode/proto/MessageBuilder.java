/*
 * Generic builder with no setters, returned for zzg code 5 by DecoderOptions, EmptyRecord,
 * Placeholder, ScanResult and ScanResultGroups.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;

public final class MessageBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public MessageBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
