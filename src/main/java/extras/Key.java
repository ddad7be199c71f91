package extras;

/** A key for values of type T; keys are compared by identity. */
public final class Key<T> {
}
