/*
 * Holds a top-level scan configuration as a protobuf-lite message with three nested message
 * fields: a detection group, detection parameters and a ScanResultGroups. Only the first two have
 * setters here. BarcodeConfigBuilder calls those static setters after finishing each nested
 * message, passing in its own instance. Each setter stores the field and ORs a bit into
 * presenceBits.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;

public final class BarcodeConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final BarcodeConfig defaultInstance;
  /**
   * Bit 0x1 marks detectionGroup and bit 0x2 marks detectionParams, so after both setters run the
   * value is 0x3; nothing here clears a bit, and calling a setter again only replaces the field.
   */
  private int presenceBits;

  static {
    defaultInstance = new BarcodeConfig();
    GeneratedMessageLite.zzV(BarcodeConfig.class, defaultInstance);
  }
  private DetectionGroup detectionGroup;
  private DetectionParams detectionParams;
  private ScanResultGroups resultGroups;
  public static BarcodeConfigBuilder newBuilder() {
    return (BarcodeConfigBuilder) defaultInstance.zzG();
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
          ""
        };
        return GeneratedMessageLite.zzS(defaultInstance, "", objects);
      case 4:
        return new BarcodeConfig();
      case 5:
        return new BarcodeConfigBuilder(defaultInstance);
      case 6:
        return defaultInstance;
    }
    return null;
  }
  public static void setDetectionParams( BarcodeConfig instance, DetectionParams detectionParams) {
    // getClass() throws NullPointerException on a null argument, so a failed call leaves both the
    // field and presenceBits unchanged.
    detectionParams.getClass();
    instance.detectionParams = detectionParams;
    instance.presenceBits |= 0x00000002;
  }
  public static void setDetectionGroup(BarcodeConfig instance, DetectionGroup detectionGroup) {
    detectionGroup.getClass();
    instance.detectionGroup = detectionGroup;
    instance.presenceBits |= 0x00000001;
  }
}
