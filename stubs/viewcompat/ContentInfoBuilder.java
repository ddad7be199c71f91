// Stand-in for AndroidX core's ContentInfoCompat.BuilderCompat (viewcompat): builds a ContentPayload.
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    void setFlags(int flags);

    ContentPayload build();
}
