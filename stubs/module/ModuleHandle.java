// Stand-in for an injected dependency type (module.ModuleHandle): a marker the components are built from.
package module;

public interface ModuleHandle {
}
