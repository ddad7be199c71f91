// Stand-in for an injected dependency type (window.WindowLayoutListener): a marker the components are built from.
package window;

public interface WindowLayoutListener {
}
