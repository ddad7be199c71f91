// Stand-in for protobuf-lite's GeneratedMessageLite (mlkit bundled copy): default instances, lists, copies;
// its Builder is copy-on-write after build.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite implements MessageLiteOrBuilder {
    static final Map<Class<?>, GeneratedMessageLite> defaults = new ConcurrentHashMap<>();
    private static final FloatArrayList EMPTY_FLOATS = new FloatArrayList();
    private static final AbstractProtobufList EMPTY_LIST = new AbstractProtobufList();

    static {
        EMPTY_FLOATS.isMutable = false;
        EMPTY_LIST.isMutable = false;
    }

    public abstract Object zzg(int what, Object arg1, Object arg2);

    public static void zzV(Class<?> type, GeneratedMessageLite defaultInstance) {
        defaults.putIfAbsent(type, defaultInstance);
    }

    // The message info is kept as given; nothing is parsed or serialized from it.
    public static Object zzS(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        return new Object[] {info, objects};
    }

    public final Builder zzG() {
        return (Builder) zzg(5, null, null);
    }

    public static FloatList zzM() {
        return EMPTY_FLOATS;
    }

    public static FloatList zzN(FloatList list) {
        return (FloatList) ((AbstractProtobufList) list).copy(new FloatArrayList());
    }

    public static ProtobufList zzP() {
        return EMPTY_LIST;
    }

    public static ProtobufList zzQ(ProtobufList list) {
        return ((AbstractProtobufList) list).copy(new AbstractProtobufList());
    }

    private Field[] fields() {
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
        }
        return fields;
    }

    /**
     * Copies each non-static field declared on the message's own class by reference, so list
     * objects are shared with the original, while protobuf's builder merges through the message
     * schema.
     */
    final GeneratedMessageLite copy() {
        GeneratedMessageLite copy = (GeneratedMessageLite) zzg(4, null, null);
        try {
            for (Field field : fields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.set(copy, field.get(this));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }

    // A built message's lists are frozen; the next add copies them first.
    final void freeze() {
        // Only list fields declared on the message's own class are frozen, while protobuf's
        // makeImmutable also reaches nested messages.
        try {
            for (Field field : fields()) {
                Object value = field.get(this);
                if (value instanceof AbstractProtobufList) {
                    ((AbstractProtobufList) value).isMutable = false;
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder implements MessageLiteOrBuilder {
        public GeneratedMessageLite zza;
        private boolean built;

        public Builder(GeneratedMessageLite message) {
            this.zza = (GeneratedMessageLite) message.zzg(4, null, null);
        }

        // Before a change after a build, the built message is copied so it stays as it was.
        public final void zzm() {
            if (built) {
                zza = zza.copy();
                built = false;
            }
        }

        public final GeneratedMessageLite zzj() {
            zza.freeze();
            built = true;
            return zza;
        }
    }
}
