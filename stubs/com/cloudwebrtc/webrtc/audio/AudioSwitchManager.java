// Stand-in for flutter_webrtc's AudioSwitchManager (com.cloudwebrtc.webrtc.audio): keeps the preferred device class.
package com.cloudwebrtc.webrtc.audio;

public class AudioSwitchManager {
    public Class<?> preferredDevice;

    public static void g(AudioSwitchManager manager, Class<?> device) {
        manager.preferredDevice = device;
    }
}
