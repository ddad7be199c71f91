// Stand-in for Sentry's Breadcrumb (io.sentry).
package io.sentry;

public class Breadcrumb {
}
