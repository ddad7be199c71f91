// Stand-in for AndroidX StaggeredGridLayoutManager (androidx.recyclerview.widget): counts its gap checks.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public int gapChecks;

    public void checkForGaps() {
        gapChecks++;
    }
}
