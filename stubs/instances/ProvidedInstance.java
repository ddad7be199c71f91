// Stand-in for an instance handed out by a factory (instances).
package instances;

public class ProvidedInstance {
}
