// Stand-in for a widget event listener (menuwidget package).
package menuwidget;

public interface WidgetListener {

    void onEvent(int value);
}
