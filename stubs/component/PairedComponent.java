// Stand-in for an injected component (component.PairedComponent): a source config paired with a layout listener.
package component;

import window.WindowLayoutListener;

public final class PairedComponent {
    public final SourceConfig source;
    public final WindowLayoutListener layoutListener;

    public PairedComponent(SourceConfig source, WindowLayoutListener layoutListener) {
        this.source = source;
        this.layoutListener = layoutListener;
    }
}
