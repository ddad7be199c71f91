/*
 * Holds detection settings as a protobuf-lite message: two byte-string regions, two strings, four
 * float ratios and thresholds, and an int mode. Only the two regions have setters, reached through
 * DetectionParamsBuilder. Each setter rejects null, records the field in presenceBits and then
 * stores the value.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ByteString;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;

public final class DetectionParams extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final DetectionParams defaultInstance;
  /**
   * Bit 0x2 marks primaryRegion and bit 0x8 marks secondaryRegion, so after both setters run the
   * value is 0x0A; no shown code sets 0x1 or 0x4 or clears a bit.
   */
  private int presenceBits;

  static {
    defaultInstance = new DetectionParams();
    GeneratedMessageLite.zzV(DetectionParams.class, defaultInstance);
  }
  private ByteString primaryRegion;
  private ByteString secondaryRegion;
  private String label;
  private String name;
  private float minWidthRatio;
  private float minHeightRatio;
  private float overlapRatio;
  private float threshold;
  private int mode;
  /**
   * The static default instance is built through this constructor, so it and every new instance
   * get minWidthRatio and minHeightRatio 0.25, overlapRatio 0.5, threshold 0.85 and mode 1.
   */
  public DetectionParams() {
    this.label = "";
    this.name = "";
    this.minWidthRatio = 0.25F;
    this.minHeightRatio = 0.25F;
    this.overlapRatio = 0.5F;
    this.threshold = 0.85F;
    this.mode = 1;
    this.primaryRegion = ByteString.EMPTY;
    this.secondaryRegion = ByteString.EMPTY;
  }
  public static DetectionParamsBuilder newBuilder() {
    return (DetectionParamsBuilder) defaultInstance.zzG();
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
          "",
          "",
          "",
          "",
          ""
        };
        return GeneratedMessageLite.zzS(defaultInstance, "", objects);
      case 4:
        return new DetectionParams();
      case 5:
        return new DetectionParamsBuilder(defaultInstance);
      case 6:
        return defaultInstance;
    }
    return null;
  }
  public static void setPrimaryRegion(DetectionParams instance, ByteString region) {
    // A null region throws NullPointerException here, before the bit is set, so a failed call
    // leaves the message unchanged.
    region.getClass();
    instance.presenceBits |= 0x00000002;
    instance.primaryRegion = region;
  }
  public static void setSecondaryRegion(DetectionParams instance, ByteString region) {
    region.getClass();
    instance.presenceBits |= 0x00000008;
    instance.secondaryRegion = region;
  }
}
