// Stand-in for a dependency factory (factory.InstanceFactory): makes an instance, with or without a container; each form defaults to the other.
package factory;

import instances.InstanceContainer;

public interface InstanceFactory {
    default Object create() {
        return resolve(null);
    }

    default Object resolve(InstanceContainer container) {
        return create();
    }
}
