// Stand-in for CameraX's ReadableConfig (impl.ConfigHolder): hands out its config.
package impl;

public interface ConfigHolder {
    ConfigValues getConfig();
}
