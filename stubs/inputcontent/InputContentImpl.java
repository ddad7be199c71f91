// Stand-in for AndroidX core's InputContentInfoCompat implementation interface (inputcontent): the content an IME commits.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentImpl {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInputContentInfo();

    void requestPermission();
}
