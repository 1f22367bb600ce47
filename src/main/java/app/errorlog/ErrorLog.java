/*
 * Error record holding a message, a creation time in whole seconds and a file name derived from
 * that time; toString renders it as a JSON object.
 */
package app.errorlog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorLog {

    public String fileName;

    public String errorMessage;
    public Long timestamp;

    public ErrorLog(String errorMessage) {
        Long seconds = this.timestamp = System.currentTimeMillis() / 1000;
        this.errorMessage = errorMessage;
        // Example: 12345 ms since the epoch gives timestamp 12 and file name error_log_12.json, so
        // two logs made in the same second share a name.
        this.fileName = new StringBuffer("error_log_").append(seconds.longValue()).append(".json").toString();
    }

    @Override
    public final String toString() {
        JSONObject result;
        JSONObject json = new JSONObject();
        try {
            Long seconds = this.timestamp;
            // The no-argument constructor leaves timestamp null, and the key is then left out.
            if (seconds != null) {
                json.put("timestamp", seconds);
            }
            json.put("error_message", this.errorMessage);
            result = json;
        } catch (JSONException e) {
            result = null;
        }
        // If building the JSON fails, Object's default string is returned instead.
        if (result == null) {
            return super.toString();
        }
        return result.toString();
    }

    public ErrorLog() {
    }
}
