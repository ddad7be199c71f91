// Stand-in for a CameraX configuration error (image.ConfigurationException): the camera cannot run a configuration.
package image;

public class ConfigurationException extends Exception {
    public ConfigurationException(String message) {
        super(message);
    }
}
