// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (mlkit bundled copy, f0_2): copy-on-write after build.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class f0_2 implements MessageLiteOrBuilder {
    public j0_2 zza;
    private boolean built;

    public f0_2(j0_2 message) {
        this.zza = (j0_2) message.zzg(4, null, null);
    }

    // Before a change after a build, the built message is copied so it stays as it was.
    public final void zzm() {
        if (built) {
            zza = zza.copy();
            built = false;
        }
    }

    public final j0_2 zzj() {
        zza.freeze();
        built = true;
        return zza;
    }
}
