// Stand-in for the second media library copy's ExtractorUtil: parser checks.
package f5;

import L3.ParserException;

public final class ExtractorUtil {
    public static void checkContainerInput(String message, boolean expression) throws ParserException {
        if (!expression) {
            throw new ParserException(message);
        }
    }
}
