package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j0_2;

public final class ScanRegionBuilder
    extends f0_2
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
  public ScanRegionBuilder(j0_2 message) {
    super(message);
  }
}
