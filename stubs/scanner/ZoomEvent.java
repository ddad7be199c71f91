// Stand-in for the scanner's zoom event names (scanner).
package scanner;

public enum ZoomEvent {
    SCANNER_AUTO_ZOOM_AUTO_RESET
}
