// Stand-in for a timeline period (playback).
package playback;

public class ViewModelStoreOwnerState {
}
