// Stand-in for Sentry's Breadcrumb (io.sentry): a message.
package io.sentry;

public class Breadcrumb {
    public final String message;

    public Breadcrumb(String message) {
        this.message = message;
    }
}
