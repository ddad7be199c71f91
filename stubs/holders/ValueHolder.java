// Stand-in for a value holder (holders package).
package holders;

public class ValueHolder {

    public Object value;
}
