// Stand-in for renderer capability flags (playerimpl): the support level and feature flags combined.
package playerimpl;

public final class Capabilities {
    public static int create(int formatSupport, int adaptive, int tunneling, int decoder) {
        return formatSupport | adaptive | tunneling | decoder;
    }
}
