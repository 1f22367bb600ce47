package app.ui;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** R8 name of Compose material's typography local holder: {@link #b} is the library's LocalTypography. */
public final class b5 {
    public static final ProvidableCompositionLocal<Typography> b = TypographyKt.getLocalTypography();

    private b5() {
    }
}
