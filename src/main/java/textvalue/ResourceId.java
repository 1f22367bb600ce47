/*
 * An ImageSource that names an image by integer resource id; equality, hashing and the text form
 * depend on that id alone.
 */
package textvalue;

import app.bundle.util.ImageSource;
import app.ui.lambdas.HashUtils;

public final class ResourceId extends ImageSource {

    public final int resourceId;

    public ResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResourceId)) {
            return false;
        }
        ResourceId other = (ResourceId) o;
        return this.resourceId == other.resourceId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the id itself, so equal ids give equal hashes.
        return Integer.hashCode(this.resourceId);
    }

    @Override
    public final String toString() {
        return HashUtils.formatWithPrefix(this.resourceId, "Resource(id=", ")");
    }
}
