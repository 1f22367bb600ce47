/*
 * Value asking for a permission. Instances compare equal exactly when their PermissionType
 * matches. With a null permission, equals still works but hashCode throws NullPointerException.
 */
package app.livechat.ui;

public final class RequestPermission extends PermissionRequest {
    public final PermissionType permission;

    public RequestPermission(PermissionType permission) {
        this.permission = permission;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RequestPermission) && this.permission == ((RequestPermission) obj).permission;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.permission.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestPermission(permission=" + this.permission + ")";
    }
}
