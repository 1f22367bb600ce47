/*
 * Base for text that becomes a CharSequence only when resolve receives a Context.
 */
package textvalue;

import android.content.Context;

public abstract class Text {

    public abstract CharSequence resolve(Context context);
}
