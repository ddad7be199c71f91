// Stand-in for ExoPlayer's fragment DefaultSampleValues (P1.f_2): the sample description index.
package P1;

public final class f_2 {
    public final int a;

    public f_2(int sampleDescriptionIndex) {
        this.a = sampleDescriptionIndex;
    }
}
