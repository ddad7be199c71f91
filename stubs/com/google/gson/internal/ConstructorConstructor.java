// Stand-in for Gson's ConstructorConstructor (com.google.gson.internal): builds instances reflectively.
package com.google.gson.internal;

import java.lang.reflect.Constructor;

public final class ConstructorConstructor {
    // Builds through the class's no-argument constructor.
    public static Object k(Class<?> type) {
        try {
            return l(type.getDeclaredConstructor());
        } catch (NoSuchMethodException e) {
            // Without a no-argument constructor this throws, while Gson's ConstructorConstructor
            // falls back to UnsafeAllocator.
            throw new RuntimeException("No no-args constructor for " + type, e);
        }
    }

    public static Object l(Constructor<?> constructor) {
        try {
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to invoke " + constructor, e);
        }
    }
}
