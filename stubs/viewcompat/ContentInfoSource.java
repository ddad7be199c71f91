// Stand-in for AndroidX's ContentInfoCompat.Compat (viewcompat package): the read side of a content info.
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {

    ClipData getClip();

    int getSource();

    int getFlags();

    ContentInfo getWrapped();
}
