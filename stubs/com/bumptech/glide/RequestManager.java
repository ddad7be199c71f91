// Stand-in for Glide's RequestManager (com.bumptech.glide): registers itself on its lifecycle.
package com.bumptech.glide;

import java.util.ArrayList;

public class RequestManager {
    public static final class Lifecycle {
        public final ArrayList<Object> listeners = new ArrayList<>();

        public void addListener(Object listener) {
            listeners.add(listener);
        }
    }

    public final Lifecycle lifecycle;

    public RequestManager(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
