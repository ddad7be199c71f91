// Stand-in for a dependency container (instances) that factories resolve from.
package instances;

public class InstanceContainer {
}
