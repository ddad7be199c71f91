// Stand-in for an obfuscated layout value (Q0.G_2).
package Q0;

public class G_2 {
}
