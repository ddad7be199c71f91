/*
 * Collects ScanRegion messages into one repeated field, appended in call order through
 * ScanRegionsBuilder. The descriptor array pairs its single entry with ScanRegion.class. The list
 * comes from zzP() in the constructor and is swapped for a copy when frozen.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AbstractProtobufList;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ProtobufList;

public final class ScanRegions extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final ScanRegions defaultInstance;

  static {
    defaultInstance = new ScanRegions();
    GeneratedMessageLite.zzV(ScanRegions.class, defaultInstance);
  }
  private ProtobufList regions;
  public ScanRegions() {
    this.regions = GeneratedMessageLite.zzP();
  }
  public static ScanRegionsBuilder newBuilder() {
    return (ScanRegionsBuilder) defaultInstance.zzG();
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
          ScanRegion.class
        };
        return GeneratedMessageLite.zzS(defaultInstance, "", objects);
      case 4:
        return new ScanRegions();
      case 5:
        return new ScanRegionsBuilder(defaultInstance);
      case 6:
        return defaultInstance;
    }
    return null;
  }
  public static void addRegion(ScanRegions scanRegions, ScanRegion scanRegion) {
    // A null region throws NullPointerException before the list is read or copied, so nothing
    // changes on failure.
    scanRegion.getClass();
    ProtobufList currentRegions = scanRegions.regions;
    // Replace a frozen list with a mutable copy before adding.
    if (!((AbstractProtobufList) currentRegions).isMutable) {
      scanRegions.regions = GeneratedMessageLite.zzQ(currentRegions);
    }
    // Adding regions A then B gives [A, B]; the same region added twice appears twice.
    scanRegions.regions.add(scanRegion);
  }
}
