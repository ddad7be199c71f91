// Stand-in for Sentry's PropagationContext (io.sentry).
package io.sentry;

public class PropagationContext {
}
