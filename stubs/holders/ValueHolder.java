// Stand-in for an obfuscated value holder (holders package).
package holders;

public class ValueHolder {

    public Object value;
}
