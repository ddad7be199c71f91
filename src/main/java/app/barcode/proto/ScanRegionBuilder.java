/*
 * Lets callers fill a ScanRegion one value at a time: each method calls zzm() and then the
 * same-named static method on ScanRegion with this builder's zza. Filled builders go to
 * ScanRegionsBuilder.addRegion.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;

public final class ScanRegionBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public final void addXValue(float value) {
    zzm();
    ScanRegion.addXValue((ScanRegion) this.zza, value);
  }
  public final void addYValue(float value) {
    zzm();
    ScanRegion.addYValue((ScanRegion) this.zza, value);
  }
  public final void setStartIndex(int value) {
    zzm();
    ScanRegion.setStartIndex((ScanRegion) this.zza, value);
  }
  public final void setEndIndex(int endIndex) {
    zzm();
    ScanRegion.setEndIndex((ScanRegion) this.zza, endIndex);
  }
  public ScanRegionBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
