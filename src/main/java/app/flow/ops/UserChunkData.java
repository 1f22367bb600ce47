/*
 * ResultBase variant carrying a SearchUserChunk. Equality, hash code and text depend only on that
 * chunk.
 */
package app.flow.ops;

import app.messaging.SearchUserChunk;

public final class UserChunkData extends ResultBase {
    public final SearchUserChunk userChunk;

    public UserChunkData(SearchUserChunk userChunk) {
        this.userChunk = userChunk;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity returns true first; otherwise only a UserChunkData with an equal chunk matches,
        // and a null chunk throws NullPointerException.
        if (this != object) {
            return object instanceof UserChunkData && userChunk.equals(((UserChunkData) object).userChunk);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return userChunk.hashCode();
    }

    @Override
    public final String toString() {
        return "Data(userChunk=" + userChunk + ")";
    }
}
