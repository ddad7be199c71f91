// Stand-in for the second media library copy's DecoderQueryException (c4.DecoderQueryException): a codec query failed.
package c4;

public class DecoderQueryException extends Exception {
}
