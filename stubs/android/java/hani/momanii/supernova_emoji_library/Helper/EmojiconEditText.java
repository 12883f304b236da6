// Stand-in for SuperNova-Emoji (EmojiconEditText): an edit text that emoji are typed into; the system font draws them.
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.EditText;

public class EmojiconEditText extends EditText {

    public EmojiconEditText(@NonNull Context context) {
        super(context);
    }

    public EmojiconEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
