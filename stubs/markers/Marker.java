// Stand-in for kotlinx.coroutines' internal Symbol (markers package): a named marker value.
package markers;

public final class Marker {

    public final String name;

    public Marker(String name) {
        this.name = name;
    }
}
