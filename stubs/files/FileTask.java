// Stand-in for a file task (files package).
package files;

public interface FileTask {
}
