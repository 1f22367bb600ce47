/*
 * Turns a page of audience users into the adapter's load state. Each User becomes an
 * AudienceUserVs whose selected flag comes from LimiterMapper.isSelected against the current
 * MultipleSelectionBo. The variant chosen at construction decides whether to start fresh or append
 * to what is already shown. The incoming state is only read in the append mode.
 */
package app.audience;

import com.evrilin.common.presentation.selection.MultipleSelectionBo;
import com.evrilin.domain.entity.User$Id;

import app.collections.CollectionUtils;
import app.collections.ListUtils;
import app.limits.AudienceBo;
import app.messaging.User;
import app.segments2.AudienceUserVs;
import app.selection.LimiterMapper;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class SelectionItemsMapper implements Function1 {
    // 0 maps a fresh page, any other value appends to the items already shown.
    public final int variant;
    public final AudienceBo audience;
    public final MultipleSelectionBo selection;

    public SelectionItemsMapper(AudienceBo audienceBo, MultipleSelectionBo multipleSelectionBo, int variant) {
        this.variant = variant;
        this.audience = audienceBo;
        this.selection = multipleSelectionBo;
    }

    @Override
    public Object invoke(Object currentState) {
        // The cast runs in both modes, so a state that is not an ItemRow throws even when variant
        // 0 ignores it.
        ItemRow state = (ItemRow) currentState;
        int variant = this.variant;
        MultipleSelectionBo updated = this.selection;
        AudienceBo users = this.audience;

        switch (variant) {
            case 0:
                // Only the fresh mode treats an empty page specially. In the append mode, an empty
                // page becomes an empty or unchanged list instead.
                if (users.users.isEmpty()) {
                    return LoadState.initial;
                }
                Iterable pageUsers = users.users;
                // The list's starting capacity comes from CollectionUtils.sizeOrDefault, with 10
                // passed as the fallback.
                ArrayList mapped = new ArrayList(CollectionUtils.sizeOrDefault(pageUsers, 10));
                for (User user : (Iterable<User>) pageUsers) {
                    User$Id userId = user.userId;
                    // The string form of the user id is the row's id. The two middle fields are
                    // left null.
                    mapped.add(new AudienceUserVs(user.userId.asStringId(), user, null, null, LimiterMapper.isSelected(updated, userId)));
                }
                return new Loaded(mapped, true);
            default:
                Iterable pageUsers2 = users.users;
                ArrayList mapped2 = new ArrayList(CollectionUtils.sizeOrDefault(pageUsers2, 10));
                for (User user2 : (Iterable<User>) pageUsers2) {
                    User$Id userId2 = user2.userId;
                    mapped2.add(new AudienceUserVs(user2.userId.asStringId(), user2, null, null, LimiterMapper.isSelected(updated, userId2)));
                }
                // Only after a next-page progress state are earlier items kept. The shown items come
                // first, then the new page, and the flag is false.
                if (state instanceof NextPageProgressState) {
                    // Example: shown items [a, b] plus page [c] give Loaded([a, b, c], false).
                    return new Loaded(ListUtils.plus((Collection) ((NextPageProgressState) state).items, mapped2), false);
                }
                return new Loaded(mapped2, true);
        }
    }
}
