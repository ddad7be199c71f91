package app.media.parser;

import P1.r_2;
import P1.u_2;

import Q3.y_2;

import v1.C_2;

public final class TrackHolder {

    public final u_2 fragment;
    public final r_2 track;
    public final C_2 output;
    public final y_2 trueHdSyncReader;
    public int trackOffset;

    public TrackHolder(r_2 track, u_2 fragment, C_2 output) {
        super();
        this.track = track;
        this.fragment = fragment;
        this.output = output;
        // Only tracks whose format string equals audio/true-hd get a sync reader. All others hold
        // null, so callers must check.
        this.trueHdSyncReader = "audio/true-hd".equals(track.g.sampleMimeType) ? new y_2(1) : null;
    }
}
