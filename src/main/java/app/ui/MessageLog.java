/*
 * Keeps a bounded in-memory list of log entries, reached through one static instance held by
 * LogEntry. add wraps a payload in an entry of type 0 and trims the list, drain swaps in an empty
 * list and returns the old one, and size reports the count. These three are synchronized on the
 * log.
 */
package app.ui;

import java.util.LinkedList;

public class MessageLog {

    /**
     * drain replaces this list, so a reference held from before a drain sees no later entries.
     */
    public LinkedList<LogEntry> entries = new LinkedList<>();

    public static MessageLog getInstance() {
        return LogEntry.getSharedLog();
    }

    public synchronized int size() {
        return entries.size();
    }

    public synchronized LinkedList<LogEntry> drain() {
        LinkedList<LogEntry> old = entries;
        entries = new LinkedList<>();
        return old;
    }

    public final void trimOldest() {
        // Removes only one entry, so the list stays at 100 as long as entries arrive one at a time
        // through add. For example, the 101st add drops the oldest.
        if (entries.size() > 100) {
            entries.removeFirst();
        }
    }

    public synchronized void add(Object payload) {
        // Every entry added here has type 0 and a null tag.
        entries.add(new LogEntry(0, payload));
        trimOldest();
    }

    public static class LogEntry {
        /**
         * Created when LogEntry is initialized. Both getInstance and getSharedLog return it.
         */
        public static final MessageLog sharedInstance = new MessageLog();
        public String tag;
        public int type;
        public Object payload;

        public LogEntry(int type, Object payload) {
            this.type = type;
            this.payload = payload;
        }

        public static MessageLog getSharedLog() {
            return sharedInstance;
        }
    }
}
