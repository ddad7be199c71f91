// Stand-in shadowing Kotlin's TypeReference (kotlin.jvm.internal): renders a type projection as text.
package kotlin.jvm.internal;

import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

public class TypeReference {
    public static String a(TypeReference reference, KTypeProjection projection) {
        KVariance variance = projection.getVariance();
        if (variance == null) {
            return "*";
        }
        // Unlike Kotlin, nested TypeReference types render via toString, not asString.
        String type = String.valueOf(projection.getType());
        switch (variance) {
            case IN:
                return "in " + type;
            case OUT:
                return "out " + type;
            default:
                return type;
        }
    }
}
