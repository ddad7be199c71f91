// Stand-in for ExoPlayer's Format (Q0.o_2): its sample MIME type.
package Q0;

public class o_2 {
    public String n;
}
