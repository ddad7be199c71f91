// Stand-in for an obfuscated check subject (L3.Q_2).
package L3;

public class Q_2 {
}
