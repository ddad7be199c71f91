// Stand-in for an int holder (defaults package).
package defaults;

public final class IntValueHolder {

    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }
}
