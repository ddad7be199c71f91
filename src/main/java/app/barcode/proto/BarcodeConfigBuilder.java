package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j0_2;

public final class BarcodeConfigBuilder
    extends f0_2
    implements MessageLiteOrBuilder {
  public final void setDetectionGroup(DetectionGroupBuilder detectionGroupValue) {
    zzm();
    BarcodeConfig.setDetectionGroup(
        (BarcodeConfig) this.zza,
        (DetectionGroup) detectionGroupValue.zzj());
  }
  public final void setDetectionParams(DetectionParamsBuilder detectionParamsValue) {
    zzm();
    BarcodeConfig.setDetectionParams(
        (BarcodeConfig) this.zza,
        (DetectionParams) detectionParamsValue.zzj());
  }
  public BarcodeConfigBuilder(j0_2 message) {
    super(message);
  }
}
