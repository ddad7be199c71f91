/*
 * Keeps only the scheme UUID; the int and the byte array passed to the constructor are not stored.
 */
package app.media.parser;

import java.util.UUID;

public final class SchemeData {

    public final UUID schemeUuid;

    public SchemeData(UUID schemeType, int value, byte[] boxes) {
        super();
        this.schemeUuid = schemeType;
    }
}
