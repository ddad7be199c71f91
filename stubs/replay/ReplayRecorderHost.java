// Stand-in for a replay recorder host (replay): its binding's target view state.
package replay;

public final class ReplayRecorderHost {
    public final Binding binding = new Binding();

    public static final class Binding {
        public Object target;
    }
}
