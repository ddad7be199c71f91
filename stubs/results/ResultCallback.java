// Stand-in for an optional result callback forwarded with a web request (results).
package results;

public interface ResultCallback {
}
