// Stand-in for Sentry's HintUtils (io.sentry.util): typed hint dispatch.
package io.sentry.util;

import io.sentry.ILogger;

public final class HintUtils {
    // Fallback for a hint not of the expected type: logged.
    public static void a(ILogger logger, Object hint, Class<?> expected) {
        logger.log("Hint is not " + expected.getName());
    }

    // Fallback that hands a null to the consumer.
    public static <T> void b(SentryNullableConsumer<T> consumer, Object hint, Class<?> expected) {
        consumer.accept(null);
    }

    public interface SentryHintFallback {
        void accept(Object hint, Class<?> expected);
    }

    public interface SentryNullableConsumer<T> {
        void accept(T value);
    }
}
