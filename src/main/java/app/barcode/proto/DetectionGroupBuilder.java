/*
 * Fills a DetectionGroup by forwarding either a metadata ByteString or a ScanRegions, taken from a
 * ScanRegionsBuilder through zzj(), to DetectionGroup's static methods, with zzm() run first. The
 * filled builder is what BarcodeConfigBuilder.setDetectionGroup accepts.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ByteString;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;

public final class DetectionGroupBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public final void setMetadata(ByteString metadata) {
    zzm();
    DetectionGroup.setMetadata((DetectionGroup) this.zza, metadata);
  }
  public final void addGroup(ScanRegionsBuilder regionsBuilder) {
    zzm();
    DetectionGroup.addGroup(
        (DetectionGroup) this.zza,
        (ScanRegions) regionsBuilder.zzj());
  }
  public DetectionGroupBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
