// Stand-in for kotlinx.coroutines' flow NULL symbol (flowinternal package).
package flowinternal;

import markers.Marker;

public final class Symbols {

    public static final Marker nullValue = new Marker("NULL");
}
