// Stand-in for an obfuscated SEI reader (a4.w_2): its track outputs.
package a4;

public class w_2 {
    public Object[] w;
}
