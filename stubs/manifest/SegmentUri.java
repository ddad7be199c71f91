// Stand-in for a media manifest's segment URI (manifest): a value an index hands out.
package manifest;

public class SegmentUri {
}
