/*
 * Holds a status, a timestamp and a list of items as plain public fields.
 */
package app.command;

import java.util.ArrayList;

public final class CommandBatch {
    public int status;
    public long timestamp;
    public ArrayList items;
}
