// Stand-in for a media loader's loadable (loader): what a load works on.
package loader;

public interface Loadable {
}
