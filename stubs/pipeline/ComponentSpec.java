// Stand-in for an injected factory's inputs (pipeline.ComponentSpec): the parts a composite component is built from.
package pipeline;

/**
 * Holds the seven objects it is built with as public final fields, with no checks.
 */
public final class ComponentSpec {
    public final Object firstModule;
    public final Object secondModule;
    public final Object thirdModule;
    public final Object fourthModule;
    public final Object inputBinding;
    public final Object outputBinding;
    public final Object layoutListener;

    public ComponentSpec(Object firstModule, Object secondModule, Object thirdModule, Object fourthModule,
            Object inputBinding, Object outputBinding, Object layoutListener) {
        this.firstModule = firstModule;
        this.secondModule = secondModule;
        this.thirdModule = thirdModule;
        this.fourthModule = fourthModule;
        this.inputBinding = inputBinding;
        this.outputBinding = outputBinding;
        this.layoutListener = layoutListener;
    }
}
