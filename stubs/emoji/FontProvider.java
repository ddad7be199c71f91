// Stand-in for EmojiCompat's MetadataRepoLoader (emoji).
package emoji;

public interface FontProvider {
    void load(FontRequestCallbackWrapper callback);
}
