/*
 * Sets the two region byte strings of a DetectionParams by calling zzm() and then the matching
 * static setter on this builder's zza. A null ByteString makes that setter throw, leaving the
 * message as it was.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ByteString;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;

public final class DetectionParamsBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public final void setPrimaryRegion(ByteString region) {
    zzm();
    DetectionParams.setPrimaryRegion((DetectionParams) this.zza, region);
  }
  public final void setSecondaryRegion(ByteString region) {
    zzm();
    DetectionParams.setSecondaryRegion((DetectionParams) this.zza, region);
  }
  public DetectionParamsBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
