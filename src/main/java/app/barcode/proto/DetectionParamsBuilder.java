package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ByteString;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j0_2;

public final class DetectionParamsBuilder
    extends f0_2
    implements MessageLiteOrBuilder {
  public final void setPrimaryRegion(ByteString region) {
    zzm();
    DetectionParams.setPrimaryRegion((DetectionParams) this.zza, region);
  }
  public final void setSecondaryRegion(ByteString region) {
    zzm();
    DetectionParams.setSecondaryRegion((DetectionParams) this.zza, region);
  }
  public DetectionParamsBuilder(j0_2 message) {
    super(message);
  }
}
