// Stand-in for an obfuscated camera result callback (e6.g_2): keeps the result.
package e6;

public class g_2 {
    public Object result;

    public void invoke(Object result) {
        this.result = result;
    }
}
