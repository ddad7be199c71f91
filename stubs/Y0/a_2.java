// Stand-in for an obfuscated context (Y0.a_2).
package Y0;

public class a_2 {
}
