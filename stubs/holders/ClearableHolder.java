// Stand-in for a clearable value holder (holders): a value and its owner, both dropped on clear.
package holders;

public class ClearableHolder {
    public Object value;
    public Object owner;
}
