/*
 * Declares a protobuf-lite message with an int bit field and one field typed only as Object. For
 * code 3, its descriptor array lists Placeholder, EmptyRecord and DecoderOptions after two other
 * entries, so those classes are handed to zzS with this message's schema. Code 5 returns the
 * generic MessageBuilder.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;

public final class ScanResult extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final ScanResult defaultInstance;

  static {
    defaultInstance = new ScanResult();
    GeneratedMessageLite.zzV(ScanResult.class, defaultInstance);
  }
  /**
   * Starts at 0, so a new result has no bits set.
   */
  private int bitField0 = 0;
  private Object payload;
  // Runtime dispatch by operation code.
  @Override
  public final java.lang.Object zzg(int what, java.lang.Object arg1, java.lang.Object arg2) {
    switch (what) {
      case 1:
        return (byte) 1;
      case 3:
        java.lang.Object[] objects = {
          "",
          "",
          Placeholder.class,
          EmptyRecord.class,
          DecoderOptions.class,
        };
        return GeneratedMessageLite.zzS(defaultInstance, "", objects);
      case 4:
        return new ScanResult();
      case 5:
        return new MessageBuilder(defaultInstance);
      case 6:
        return defaultInstance;
    }
    return null;
  }
}
