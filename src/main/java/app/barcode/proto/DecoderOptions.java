/*
 * Defines a protobuf-lite message with an int list, a byte-string region, a result cap, a score
 * threshold and an on/off flag. It has no setters of its own, and zzg returns the generic
 * MessageBuilder for code 5, so callers get only the base builder behaviour.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ByteString;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.IntList;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;

public final class DecoderOptions extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final DecoderOptions defaultInstance;
  private int presenceBits;

  static {
    defaultInstance = new DecoderOptions();
    GeneratedMessageLite.zzV(DecoderOptions.class, defaultInstance);
  }
  private IntList formats;
  private ByteString region;
  private int maxResults;
  private float scoreThreshold;
  private boolean enabled;
  /**
   * New instances, including the static default built in the block above, start with an empty
   * region, maxResults 1, scoreThreshold 0.75 and enabled true.
   */
  public DecoderOptions() {
    this.region = ByteString.EMPTY;
    this.maxResults = 1;
    this.scoreThreshold = 0.75F;
    this.enabled = true;
  }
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
          "",
          "",
          "",
          ""
        };
        return GeneratedMessageLite.zzS(defaultInstance, "", objects);
      case 4:
        return new DecoderOptions();
      case 5:
        return new MessageBuilder(defaultInstance);
      case 6:
        return defaultInstance;
    }
    return null;
  }
}
