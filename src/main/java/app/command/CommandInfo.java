/*
 * Builds a command entry from a JSON object and formats it as a bracketed string with a readable
 * expiration time.
 */
package app.command;

import org.json.JSONObject;

import app.util.DateTimeFormat;

public final class CommandInfo {
    public int commandId;
    public int cmdType;
    public String extraParams;
    public long expirationMillis;

    public static CommandInfo fromJson(JSONObject j) {
        if (j == null) {
            return null;
        }
        CommandInfo commandInfo = new CommandInfo();
        // A missing id or cmd_id yields -1, and a missing ext_params yields an empty string.
        commandInfo.commandId = j.optInt("id", -1);
        commandInfo.cmdType = j.optInt("cmd_id", -1);
        commandInfo.extraParams = j.optString("ext_params", "");
        // Expiration is read in seconds and scaled to milliseconds, so 1700 becomes 1700000; a
        // missing value stays 0.
        commandInfo.expirationMillis = j.optLong("expiration", 0L) * 1000;
        return commandInfo;
    }

    @Override
    public String toString() {
        return "[id=" + commandId + ", cmd=" + cmdType + ", extra=\'" + extraParams + "\', expiration=" + DateTimeFormat.format(expirationMillis) + "]";
    }
}
