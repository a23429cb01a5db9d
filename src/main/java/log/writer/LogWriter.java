/*
 * Writer that turns text into Log.d lines under the tag "FragmentManager". Characters build up in
 * a buffer until a newline, which logs the buffered text without the newline itself. flush and
 * close log any unfinished line.
 */
package log.writer;

import android.util.Log;

import java.io.Writer;

/**
 * Buffers written characters and logs each completed line.
 */
public final class LogWriter extends Writer implements AutoCloseable {
    public final StringBuilder buffer;
    public final String tag;

    public LogWriter() {
        this.tag = "FragmentManager";
        this.buffer = new StringBuilder(128);
    }

    @Override
    public final void close() {
        flushBuffer();
    }

    public final void flushBuffer() {
        // An empty buffer logs nothing, so "a\n\nb\n" produces just two lines, "a" and "b".
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    @Override
    public final void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; i++) {
            final char ch = cbuf[off + i];
            if (ch == '\n')
                flushBuffer();
            else
                buffer.append(ch);
        }
    }
}
