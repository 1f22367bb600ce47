/*
 * Zero-argument lambdas over one TrackedArrayList, chosen by caseIndex. Cases 0 and 1 return its
 * size, case 2 locates the first TimedState element, and any other value maps FilterOption entries
 * to context menu items. Each call recomputes its result from the list's current contents.
 */
package app.chat.compose;

import app.collections.CollectionUtils;
import app.contextmenu2.ContextMenuItem;
import app.filter.ui.FilterOption;
import app.ui.loading.TimedState;
import app.ui.model.HasId;
import app.util.TrackedArrayList;

import com.evrilin.design.value.TextValue;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

// caseIndex selects which lambda body this instance runs.
public final class ConversationListProvider implements Function0 {

    public final int caseIndex;
    public final TrackedArrayList items;

    public ConversationListProvider(TrackedArrayList items, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                TrackedArrayList arrayList = this.items;
                // Only this case treats a null list as empty and returns 0; case 1 calls size
                // directly.
                return arrayList != null ? arrayList.size() : 0;
            }
            case 1: {
                return this.items.size();
            }
            case 2: {
                TrackedArrayList list = this.items;
                Iterator iterator = list.iterator();
                int index = 0;
                // Counts positions until the first TimedState and sets the index to -1 if none is
                // found. For [a, timed, b] the loop stops at 1 and returns (1, timed); for a list
                // without a TimedState it returns (-1, null).
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    Object elem = iterator.next();
                    if (elem instanceof TimedState) {
                        break;
                    }
                    index++;
                }
                Integer indexObj = index;
                HasId item = index > -1 ? (HasId) list.get(index) : null;
                return new Pair<>(indexObj, item);
            }
            default: {
                ArrayList sourceList = this.items;
                // Presizes the result with sizeOrDefault, passing 10 as the fallback.
                ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(sourceList, 10));

                for (Iterator iter = sourceList.iterator(); iter.hasNext(); ) {
                    FilterOption filterOption = (FilterOption) iter.next();
                    // One menu item is built per option, in source order. The kind's enum constant
                    // name goes in as the item's first argument and the label resource as its
                    // text.
                    String kindName = filterOption.kind.name();
                    int labelRes = filterOption.labelRes;
                    TextValue.Resource textValue = new TextValue.Resource(labelRes, new TextValue[0], null, false, 12, null);
                    ContextMenuItem menuItem = new ContextMenuItem(kindName, null, null, textValue, null, 46);
                    result.add(menuItem);
                }
                return result;
            }
        }
    }
}
