// Stand-in for Sentry's LoggerBatchProcessor: counts the flushes handed to it.
package io.sentry.logger;

public class LoggerBatchProcessor {
    public int flushes;

    public static void a(LoggerBatchProcessor processor) {
        processor.flushes++;
    }
}
