/*
 * Maps each ProcessingState ordinal to a switch case number. Only idle (1) and loading (2) are
 * filled in; every other state reads 0.
 */
package app.audio.bridge;

public abstract class ProcessingStateSwitchMap {

    // Case numbers for a switch over ProcessingState.
    public static final int[] processingStateCases = new int[ProcessingState.values().length];

    static {
        // If the constant is absent at run time, NoSuchFieldError is swallowed and its entry stays
        // 0 instead of failing class initialization.
        try {
            processingStateCases[ProcessingState.idle.ordinal()] = 1;
        } catch (NoSuchFieldError e) { }
        try {
            processingStateCases[ProcessingState.loading.ordinal()] = 2;
        } catch (NoSuchFieldError e) { }
    }
}
