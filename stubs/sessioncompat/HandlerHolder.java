// Stand-in for AndroidX camera2's handler holder (sessioncompat package).
package sessioncompat;

import android.os.Handler;

public final class HandlerHolder {

    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
