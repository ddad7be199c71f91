/*
 * Represents one scan region as a protobuf-lite message with start and end indexes, x and y float
 * lists, flags and a kind. ScanRegionBuilder forwards to the static methods here. The index
 * setters mark bits in bitField0, and the add methods append to a list after swapping a frozen
 * list for a copy.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AbstractProtobufList;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.FloatArrayList;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.FloatList;

public final class ScanRegion extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final ScanRegion defaultInstance;
  /**
   * Bit 0x1 marks startIndex and bit 0x2 marks endIndex, so setting both yields 0x3.
   */
  private int bitField0;

  static {
    defaultInstance = new ScanRegion();
    GeneratedMessageLite.zzV(ScanRegion.class, defaultInstance);
  }
  private int flags;
  private int startIndex;
  private int endIndex;
  private FloatList xValues;
  private FloatList yValues;
  private int kind;
  /**
   * The add methods dereference these lists, so the constructor must assign them; x and y grow
   * separately, and nothing here keeps their lengths equal.
   */
  public ScanRegion() {
    this.xValues = GeneratedMessageLite.zzM();
    this.yValues = GeneratedMessageLite.zzM();
  }
  public static ScanRegionBuilder newBuilder() {
    return (ScanRegionBuilder) defaultInstance.zzG();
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
          ""
        };
        return GeneratedMessageLite.zzS(defaultInstance, "", objects);
      case 4:
        return new ScanRegion();
      case 5:
        return new ScanRegionBuilder(defaultInstance);
      case 6:
        return defaultInstance;
    }
    return null;
  }
  public static void setEndIndex(ScanRegion scanRegion, int value) {
    scanRegion.bitField0 |= 0x00000002;
    scanRegion.endIndex = value;
  }
  public static void addXValue(ScanRegion scanRegion, float value) {
    // The local serves only the mutability check, and the append re-reads scanRegion.xValues so it
    // reaches any replacement copy; adding 0.1 then 0.2 gives xValues [0.1, 0.2].
    FloatList values = scanRegion.xValues;
    // Replace a frozen list with a mutable copy before adding.
    if (!((AbstractProtobufList) values).isMutable) {
      scanRegion.xValues = GeneratedMessageLite.zzN(values);
    }
    ((FloatArrayList)scanRegion.xValues).addFloat(value);
  }
  public static void addYValue(ScanRegion scanRegion, float value) {
    FloatList values = scanRegion.yValues;
    // The y list is checked and copied on its own, independent of the x list.
    if (!((AbstractProtobufList) values).isMutable) {
      scanRegion.yValues = GeneratedMessageLite.zzN(values);
    }
    ((FloatArrayList)scanRegion.yValues).addFloat(value);
  }
  public static void setStartIndex(ScanRegion scanRegion, int value) {
    scanRegion.bitField0 |= 0x00000001;
    scanRegion.startIndex = value;
  }
}
