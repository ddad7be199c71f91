// Stand-in for an obfuscated file task (files package).
package files;

public interface FileTask {
}
