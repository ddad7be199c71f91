package app.media.parser;

import v1.A_2;

/**
 * Three distinct instances. The class has no fields, so they share no state.
 */
public final class ExtractorFactory implements A_2 {

    public static final ExtractorFactory ALTERNATE_FACTORY = new ExtractorFactory();
    public static final ExtractorFactory DEFAULT_FACTORY = new ExtractorFactory();
    public static final ExtractorFactory FALLBACK_FACTORY = new ExtractorFactory();

}
