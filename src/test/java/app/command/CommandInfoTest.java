/*
 * Checks how CommandInfo.fromJson reads a full object, an empty object and null.
 */
package app.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommandInfoTest {
    @Test
    public void fromJsonReadsSecondsAsMillisAndDefaultsMissingFields() throws Exception {
        // The expiration 1700 is taken as seconds and stored as 1700 × 1000 = 1700000 ms, and the
        // absent extra parameters come back as an empty string.
        CommandInfo info = CommandInfo.fromJson(new JSONObject("{\"id\":7,\"cmd_id\":3,\"expiration\":1700}"));
        assertEquals(7, info.commandId);
        assertEquals(3, info.cmdType);
        assertEquals("", info.extraParams);
        assertEquals(1700000L, info.expirationMillis);

        // With no fields, both ids default to -1 and the expiration to 0; null input gives null
        // rather than an object.
        CommandInfo empty = CommandInfo.fromJson(new JSONObject("{}"));
        assertEquals(-1, empty.commandId);
        assertEquals(-1, empty.cmdType);
        assertEquals(0L, empty.expirationMillis);
        assertNull(CommandInfo.fromJson(null));
    }
}
