package app.util3;

import androidx.compose.ui.platform.AndroidClipboardManager_androidKt;
import androidx.compose.ui.text.AnnotatedString;

/**
 * Hands MiscUtils.toClipEntry on to compose-ui's own conversion of styled text for the clipboard
 * (AnnotatedString.convertToCharSequence, Kotlin-internal and so reachable only from Java): span styles
 * become Base64-parcelled annotation spans of a SpannableString, plain text stays a String.
 */
public final class ClipboardText {
    private ClipboardText() {
    }

    public static CharSequence toCharSequence(AnnotatedString annotated) {
        return AndroidClipboardManager_androidKt.convertToCharSequence(annotated);
    }
}
