// Stand-in for an injected dependency type (component.Binding): a marker the components are built from.
package component;

public interface Binding {
}
