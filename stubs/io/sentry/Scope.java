// Stand-in for Sentry's Scope (io.sentry): only its propagation-context callback type.
package io.sentry;

public class Scope {
    public interface IWithPropagationContext {
        void accept(PropagationContext context);
    }
}
