// Stand-in for ComponentActivity's own result registry (host).
package host;

import activityresult.ResultRegistry;

public class HostResultRegistry extends ResultRegistry {
}
