// Stand-in for a media period's track group array (mediasource).
package mediasource;

import media.TrackGroupInfo;

public class TrackGroupList {
    public final int length;
    private final TrackGroupInfo[] groups;

    public TrackGroupList(TrackGroupInfo[] groups) {
        this.groups = groups;
        length = groups.length;
    }

    public TrackGroupInfo get(int index) {
        return groups[index];
    }
}
