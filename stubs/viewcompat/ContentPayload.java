// Stand-in for AndroidX core's ContentInfoCompat (viewcompat): wraps the built content info (a ContentInfoSource, or the pre-31 builder).
package viewcompat;

public final class ContentPayload {
    public final Object compat;

    public ContentPayload(Object compat) {
        this.compat = compat;
    }
}
