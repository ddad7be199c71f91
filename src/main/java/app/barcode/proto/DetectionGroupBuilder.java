package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ByteString;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j0_2;

public final class DetectionGroupBuilder
    extends f0_2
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
  public DetectionGroupBuilder(j0_2 message) {
    super(message);
  }
}
