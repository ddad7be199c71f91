// Stand-in for a Play services request monitor (apiclient).
package apiclient;

public class RequestMonitor {
}
