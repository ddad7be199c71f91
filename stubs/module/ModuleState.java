// Stand-in for a module's state (module): holds the state callback, null until one is set.
package module;

public class ModuleState {
    public Object callback;
}
