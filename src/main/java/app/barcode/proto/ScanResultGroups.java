/*
 * Holds two repeated result fields, primaryResults and secondaryResults, as a protobuf-lite
 * message. Its code-3 descriptor array pairs each of two entries with ScanResult.class, one per
 * list. Having no setters of its own, it returns the generic MessageBuilder for code 5.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ProtobufList;

public final class ScanResultGroups extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final ScanResultGroups defaultInstance;

  static {
    defaultInstance = new ScanResultGroups();
    GeneratedMessageLite.zzV(ScanResultGroups.class, defaultInstance);
  }
  private ProtobufList primaryResults;
  private ProtobufList secondaryResults;
  /**
   * The static default is built through this constructor, so it and every new instance have both
   * lists assigned from zzP().
   */
  public ScanResultGroups() {
    this.primaryResults = GeneratedMessageLite.zzP();
    this.secondaryResults = GeneratedMessageLite.zzP();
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
          ScanResult.class,
          "",
          ScanResult.class
        };
        return GeneratedMessageLite.zzS(defaultInstance, "", objects);
      case 4:
        return new ScanResultGroups();
      case 5:
        return new MessageBuilder(defaultInstance);
      case 6:
        return defaultInstance;
    }
    return null;
  }
}
