// Stand-in for the second media library copy's ExtractorInput: only its type is used.
package Q3;

public interface ExtractorInput {
}
