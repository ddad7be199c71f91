// Stand-in for an injected dependency type (component.SourceConfig): a marker the components are built from.
package component;

public interface SourceConfig {
}
