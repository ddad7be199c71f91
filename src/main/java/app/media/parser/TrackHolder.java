/*
 * Bundles a track with its sample table, its output and a per-track offset.
 */
package app.media.parser;

import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.mp4.TrackSampleTable;

import Q3.TrueHdSampleRechunker;

import androidx.media3.extractor.TrackOutput;

public final class TrackHolder {

    public final TrackSampleTable fragment;
    public final Track track;
    public final TrackOutput output;
    public final TrueHdSampleRechunker trueHdSyncReader;
    public int trackOffset;

    public TrackHolder(Track track, TrackSampleTable fragment, TrackOutput output) {
        super();
        this.track = track;
        this.fragment = fragment;
        this.output = output;
        // A TrueHD rechunker is created only when the sample MIME type is exactly "audio/true-hd";
        // for every other track the field is null, so users must check it.
        this.trueHdSyncReader = "audio/true-hd".equals(track.format.sampleMimeType) ? new TrueHdSampleRechunker(1) : null;
    }
}
