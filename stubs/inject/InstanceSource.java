// Stand-in for javax.inject's Provider (inject.InstanceSource): hands out an instance.
package inject;

public interface InstanceSource {
    Object get();
}
