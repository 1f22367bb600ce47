package bg;

import com.evrilin.data.db.converter.UserTypeConverter;
import com.evrilin.domain.entity.User;

/**
 * The Room type converter for user ids under the decompiled name the statement binders import
 * (R8 merged the converter methods; userIdToString, toUserIdString and unwrapValue are the same
 * conversion). Hands on to the built {@link UserTypeConverter#fromId}.
 */
public final class LimiterMapper {
    private LimiterMapper() {
    }

    public static String userIdToString(User.Id id) {
        return UserTypeConverter.fromId(id);
    }

    public static String toUserIdString(User.Id id) {
        return UserTypeConverter.fromId(id);
    }

    public static String unwrapValue(User.Id id) {
        return UserTypeConverter.fromId(id);
    }
}
