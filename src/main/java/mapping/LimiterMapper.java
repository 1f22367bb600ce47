package mapping;

import com.evrilin.data.db.converter.UserTypeConverter;
import com.evrilin.domain.entity.User;

/**
 * The Room user id converter under the decompiled name this package's binders import (see
 * bg.LimiterMapper); hands on to the built {@link UserTypeConverter}.
 */
public final class LimiterMapper {
    private LimiterMapper() {
    }

    public static String userIdToString(User.Id id) {
        return UserTypeConverter.fromId(id);
    }
}
