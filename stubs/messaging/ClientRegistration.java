// Stand-in for a messenger service's client registration (messaging): removes a client by its messenger's binder.
package messaging;

import android.os.IBinder;
import android.os.Messenger;

import java.util.HashMap;

public class ClientRegistration {
    public static final class Service {
        public final HashMap<IBinder, Object> clients = new HashMap<>();
    }

    public static final class MessengerHolder {
        public final Object messenger;

        public MessengerHolder(Messenger messenger) {
            this.messenger = messenger;
        }
    }

    public final Service service;
    public final MessengerHolder messengerHolder;

    public ClientRegistration(Service service, Messenger messenger) {
        this.service = service;
        this.messengerHolder = new MessengerHolder(messenger);
    }
}
