/*
 * Appends regions to a ScanRegions: after zzm(), it takes zzj() of each ScanRegionBuilder and
 * passes it with this builder's zza to ScanRegions.addRegion.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;

public final class ScanRegionsBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public final void addRegion(ScanRegionBuilder scanRegionValue) {
    zzm();
    ScanRegions.addRegion((ScanRegions) this.zza, (ScanRegion) scanRegionValue.zzj());
  }
  public ScanRegionsBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
