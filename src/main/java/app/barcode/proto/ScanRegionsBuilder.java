package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j0_2;

public final class ScanRegionsBuilder
    extends f0_2
    implements MessageLiteOrBuilder {
  public final void addRegion(ScanRegionBuilder scanRegionValue) {
    zzm();
    ScanRegions.addRegion((ScanRegions) this.zza, (ScanRegion) scanRegionValue.zzj());
  }
  public ScanRegionsBuilder(j0_2 message) {
    super(message);
  }
}
