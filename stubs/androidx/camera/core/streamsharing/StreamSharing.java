// Stand-in for CameraX's StreamSharing use case (androidx.camera.core.streamsharing).
package androidx.camera.core.streamsharing;

import androidx.camera.core.UseCase;

public class StreamSharing extends UseCase {
}
