// Stand-in for an obfuscated checked failure of a predicate (c4.s_2).
package c4;

public class s_2 extends Exception {
}
