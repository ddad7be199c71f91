/*
 * Defines a field-free protobuf-lite message. Its zzg gives zzS a null object array for code 3, a
 * new Placeholder for code 4, a MessageBuilder for code 5 and the static default for code 6.
 * ScanResult lists this class in its descriptor array.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;

public final class Placeholder extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final Placeholder defaultInstance;

  static {
    defaultInstance = new Placeholder();
    GeneratedMessageLite.zzV(Placeholder.class, defaultInstance);
  }
  // Runtime dispatch by operation code.
  @Override
  public final java.lang.Object zzg(int what, java.lang.Object arg1, java.lang.Object arg2) {
    switch (what) {
      case 1:
        return (byte) 1;
      case 3:
        return GeneratedMessageLite.zzS(defaultInstance, "", null);
      case 4:
        return new Placeholder();
      case 5:
        return new MessageBuilder(defaultInstance);
      case 6:
        return defaultInstance;
    }
    return null;
  }
}
