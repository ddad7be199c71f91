// Stand-in for CameraX's ResolutionInfo (imaging.ResolutionSpec): a resolution, crop rect and rotation, equal by value.
package imaging

import android.graphics.Rect
import android.util.Size

data class ResolutionSpec(val size: Size, val cropRect: Rect, val rotation: Int)
