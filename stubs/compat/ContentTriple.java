// Stand-in for AndroidX's InputContentInfoCompat base impl (compat package): holds the content URI, description and link URI.
package compat;

import android.content.ClipDescription;
import android.net.Uri;
import inputcontent.InputContentImpl;

/**
 * Returns the content URI, description and link URI it was built with, unchanged.
 */
public final class ContentTriple implements InputContentImpl {

    private final Uri uri;
    private final ClipDescription description;
    private final Uri linkUri;

    public ContentTriple(Uri uri, ClipDescription description, Uri linkUri, int kind) {
        this.uri = uri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public Uri getContentUri() {
        return uri;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }

    @Override
    public Uri getLinkUri() {
        return linkUri;
    }

    @Override
    public Object getInputContentInfo() {
        return null;
    }

    @Override
    public void requestPermission() {
    }
}
