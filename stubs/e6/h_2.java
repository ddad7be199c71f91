// Stand-in for an obfuscated camera result callback (e6.h_2): keeps the result.
package e6;

public class h_2 {
    public Object result;

    public void invoke(Object result) {
        this.result = result;
    }
}
