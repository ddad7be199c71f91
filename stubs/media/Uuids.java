// Stand-in for media scheme UUID constants (media).
package media;

import java.util.UUID;

public final class Uuids {
    public static final UUID DEFAULT = new UUID(0L, 0L);
}
