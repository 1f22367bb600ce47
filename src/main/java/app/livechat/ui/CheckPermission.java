/*
 * Value naming a permission to check. Two instances are equal exactly when they hold the same
 * PermissionType constant, and the hash comes from that constant.
 */
package app.livechat.ui;

public final class CheckPermission extends PermissionRequest {
    public final PermissionType permission;

    /**
     * A null permission is stored as is, but hashCode then throws NullPointerException.
     */
    public CheckPermission(PermissionType permission) {
        this.permission = permission;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CheckPermission) && this.permission == ((CheckPermission) obj).permission;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.permission.hashCode();
    }

    @Override
    public final String toString() {
        return "CheckPermission(permission=" + this.permission + ")";
    }
}
