/*
 * Chooses a user's display text: the name when it is non-empty, else a non-empty title, else the
 * unknown-subscriber string resource.
 */
package app.audience;

import com.evrilin.R;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.domain.entity.SimpleUser;

public abstract class UserTitleMapper {
    public static final TextValue toTextValue(SimpleUser user) {
        // getName must not return null, since length is called on it directly.
        if (user.getName().length() > 0) {
            return TextViewBinder.charsFromText(user.getName());
        }
        String title = user.getTitle();
        // Example: a name of "" with a null title skips both text branches and yields the resource
        // text.
        return (title == null || title.length() == 0) ? TextViewBinder.formatResource(R.string.unknown_subscriber, new Object[0], null, 6) : TextViewBinder.charsFromText(user.getTitle());
    }
}
