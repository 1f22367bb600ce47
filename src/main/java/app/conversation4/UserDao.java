/*
 * Holds a Room database and a DaoHelper that is given this DAO, and maps stored status text back
 * to UserStatus for the user queries.
 */
package app.conversation4;

import androidx.room.RoomDatabase;
import app.data.model.UserStatus;
import app.util.checks.Preconditions;

public final class UserDao {
    public final DaoHelper helper;
    public final RoomDatabase database;

    /**
     * Matches the exact constant name, case included; other text goes to Preconditions.fail and,
     * if that returns, yields null. A null argument throws NullPointerException from the string
     * switch.
     */
    public static UserStatus parseStatus(String str) {
        switch (str) {
            case "Active":
                return UserStatus.Active;
            case "Inactive":
                return UserStatus.Inactive;
            case "Guest":
                return UserStatus.Guest;
            case "NoOptIn":
                return UserStatus.NoOptIn;
            case "Unsubscribed":
                return UserStatus.Unsubscribed;
            case "Deleted":
                return UserStatus.Deleted;
            case "Unknown":
                return UserStatus.Unknown;
        }
        Preconditions.fail("Can't convert value to enum, unknown value: ".concat(str));
        return null;
    }

    public UserDao(RoomDatabase apiCallQueue) {
        this.database = apiCallQueue;
        this.helper = new DaoHelper(this);
    }
}
