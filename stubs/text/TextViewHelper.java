// Stand-in for EmojiCompat's TextView helper (text.TextViewHelper): holds the text view it serves.
package text;

import android.widget.TextView;

public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
