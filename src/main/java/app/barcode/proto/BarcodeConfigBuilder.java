/*
 * Builds a BarcodeConfig from finished nested builders. It calls zzj() on each one and hands the
 * result to BarcodeConfig's static setter, together with this builder's zza cast to BarcodeConfig.
 * Every setter runs zzm() before that handoff.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;

public final class BarcodeConfigBuilder
    extends GeneratedMessageLite.Builder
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
  public BarcodeConfigBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
