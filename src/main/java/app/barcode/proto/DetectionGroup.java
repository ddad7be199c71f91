/*
 * Protobuf-lite message with an optional metadata byte string, marked in bit 0 of presenceBits,
 * and a repeated list of ScanRegions. The static block creates the single default instance and
 * hands it to the runtime before any builder exists. newBuilder and zzg's builder and default
 * cases all start from that instance. The setters are static and take the message to change.
 * addGroup copies the list first when it is frozen.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AbstractProtobufList;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ByteString;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ProtobufList;

public final class DetectionGroup extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final DetectionGroup defaultInstance;
  private int presenceBits;

  static {
    defaultInstance = new DetectionGroup();
    GeneratedMessageLite.zzV(DetectionGroup.class, defaultInstance);
  }
  private ByteString metadata;
  private ProtobufList groups;
  public DetectionGroup() {
    this.metadata = ByteString.EMPTY;
    this.groups = GeneratedMessageLite.zzP();
  }
  public static DetectionGroupBuilder newBuilder() {
    return (DetectionGroupBuilder) defaultInstance.zzG();
  }
  // Runtime dispatch by operation code.
  @Override
  public final java.lang.Object zzg(int what, java.lang.Object arg1, java.lang.Object arg2) {
    // Each operation code picks one result: 1 gives the byte 1, 3 the field table naming
    // ScanRegions, 4 a new empty message, 5 a builder over the default instance and 6 that
    // instance itself. Any other code yields null.
    switch (what) {
      case 1:
        return (byte) 1;
      case 3:
        java.lang.Object[] objects = {
          "",
          "",
          ScanRegions.class
        };
        return GeneratedMessageLite.zzS(defaultInstance, "", objects);
      case 4:
        return new DetectionGroup();
      case 5:
        return new DetectionGroupBuilder(defaultInstance);
      case 6:
        return defaultInstance;
    }
    return null;
  }
  public static void setMetadata(DetectionGroup instance, ByteString metadata) {
    // getClass() on a null argument throws NullPointerException before presenceBits or the field
    // is touched, so a null leaves the message unchanged.
    metadata.getClass();
    instance.presenceBits |= 0x00000001;
    instance.metadata = metadata;
  }
  public static void addGroup(DetectionGroup instance, ScanRegions regions) {
    // The same null guard as setMetadata: a null regions throws before the list is read or copied.
    regions.getClass();
    ProtobufList currentGroups = instance.groups;
    // Replace a frozen list with a mutable copy before adding.
    if (!((AbstractProtobufList) currentGroups).isMutable) {
      instance.groups = GeneratedMessageLite.zzQ(currentGroups);
    }
    instance.groups.add(regions);
  }
}
