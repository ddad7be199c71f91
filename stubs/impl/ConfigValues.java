// Stand-in for CameraX config values (impl.ConfigValues): the config a holder hands out.
package impl;

public interface ConfigValues {
}
