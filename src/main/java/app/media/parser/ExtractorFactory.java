/*
 * Declares three distinct shared instances; the class adds no fields or methods of its own, so
 * they differ only by identity.
 */
package app.media.parser;

import androidx.media3.extractor.ExtractorsFactory;

public final class ExtractorFactory implements ExtractorsFactory {

    public static final ExtractorFactory ALTERNATE_FACTORY = new ExtractorFactory();
    public static final ExtractorFactory DEFAULT_FACTORY = new ExtractorFactory();
    public static final ExtractorFactory FALLBACK_FACTORY = new ExtractorFactory();

}
