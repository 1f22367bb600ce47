/*
 * Immutable credentials for the live chat socket: user id, token, timestamp and channel. Equality
 * and hashing cover all four fields. connect in LiveChatWebSocketClient reads the id, token and
 * timestamp to build its Connect message.
 */
package app.livechat;

import app.hashing.HashUtils;

import app.strings.AuthHeaders;

public final class WebSocketCredentials {

    public final String myChannel;
    public final String myId;
    public final String timestamp;
    public final String token;

    public WebSocketCredentials(String myId, String token, String timestamp, String myChannel) {
        this.myId = myId;
        this.token = token;
        this.timestamp = timestamp;
        this.myChannel = myChannel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof WebSocketCredentials)) {
                return false;
            }
            WebSocketCredentials that = (WebSocketCredentials) other;
            // Fields are compared by calling equals on this object's values, so a null field here
            // throws NullPointerException rather than comparing unequal.
            if (!this.myId.equals(that.myId)) {
                return false;
            } else if (!this.token.equals(that.token)) {
                return false;
            } else if (!this.timestamp.equals(that.timestamp)) {
                return false;
            } else if (!this.myChannel.equals(that.myChannel)) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds in myId, token and timestamp in that order, then adds myChannel's hash, covering
        // the same fields equals compares, so equal credentials hash alike.
        int i2 = this.myId.hashCode() * 31;
        i2 = HashUtils.addHash(i2, 31, this.token);
        i2 = HashUtils.addHash(i2, 31, this.timestamp);
        return this.myChannel.hashCode() + i2;
    }

    @Override
    public final String toString() {
        // Output lists every field, including the token, in the order myId, token, timestamp,
        // myChannel.
        return AuthHeaders.appendAndBuild(AuthHeaders.builderOf("WebSocketCredentials(myId=", myId, ", token=", token, ", timestamp="),
                timestamp, ", myChannel=", myChannel, ")");
    }
}
