// Stand-in for an injected component (component.CompositeComponent): four modules, two bindings and a layout listener.
package component;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import module.ModuleHandle;
import window.WindowLayoutListener;

/**
 * Keeps four modules as a fixed-size list in argument order, plus two bindings and a listener.
 */
public final class CompositeComponent {
    public static final Map<String, Object> defaults = Collections.emptyMap();

    public final List<ModuleHandle> modules;
    public final Binding input;
    public final Binding output;
    public final WindowLayoutListener layoutListener;

    public CompositeComponent(ModuleHandle a, ModuleHandle b, ModuleHandle c, ModuleHandle d, Binding input,
            Binding output, WindowLayoutListener layoutListener) {
        this.modules = Arrays.asList(a, b, c, d);
        this.input = input;
        this.output = output;
        this.layoutListener = layoutListener;
    }
}
