// Stand-in for Sentry's ILogger (io.sentry): a log sink.
package io.sentry;

public interface ILogger {
    void log(String message);
}
