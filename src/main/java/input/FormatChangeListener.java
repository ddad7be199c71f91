package input;

// Told when a track's upstream format changes.
public interface FormatChangeListener {

    void onUpstreamChanged();
}
