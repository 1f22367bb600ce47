package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontStyle;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import kotlin.jvm.functions.Function1;

/**
 * material3's Text (String overload) under its R8 name: b(text, modifier, color, fontSize, fontStyle, letterSpacing,
 * textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1,
 * default mask). R8 dropped the always-default fontWeight, fontFamily and textDecoration; the mask keeps the library's
 * parameter layout (e.g. 65018), so it is handed on as is, with those three marked default. The library function has a
 * mangled JVM name Java cannot write, hence the method handle.
 */
public final class z4_2 {
    private static final MethodHandle TEXT;

    static {
        try {
            TEXT = MethodHandles.publicLookup().findStatic(androidx.compose.material3.TextKt.class, "Text--4IGK_g",
                    MethodType.methodType(void.class, String.class, Modifier.class, long.class, long.class, FontStyle.class,
                            androidx.compose.ui.text.font.FontWeight.class, androidx.compose.ui.text.font.FontFamily.class,
                            long.class, androidx.compose.ui.text.style.TextDecoration.class,
                            androidx.compose.ui.text.style.TextAlign.class, long.class, int.class, boolean.class, int.class,
                            int.class, Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private z4_2() {
    }

    /** Default-mask bits of the parameters R8 removed: fontWeight (5), fontFamily (6), textDecoration (8). */
    private static final int REMOVED_DEFAULTS = (1 << 5) | (1 << 6) | (1 << 8);

    public static void b(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, long letterSpacing,
                         h3.k_2 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
                         Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
                         int defaults) {
        try {
            TEXT.invoke(text, modifier, color, fontSize, fontStyle, null, null, letterSpacing, null,
                    textAlign != null ? textAlign.toTextAlign() : null, lineHeight, overflow, softWrap, maxLines,
                    minLines, onTextLayout, style, composer, changed, changed1, defaults | REMOVED_DEFAULTS);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
