package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j0_2;

public final class MessageBuilder
    extends f0_2
    implements MessageLiteOrBuilder {
  public MessageBuilder(j0_2 message) {
    super(message);
  }
}
