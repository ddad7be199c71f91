// Stand-in for an obfuscated rule (n1.z_2).
package n1;

public class z_2 {
}
