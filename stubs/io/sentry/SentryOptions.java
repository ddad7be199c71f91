// Stand-in for Sentry's SentryOptions.
package io.sentry;

public class SentryOptions {
}
