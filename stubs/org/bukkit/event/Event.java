// Stand-in for the Bukkit API (no server is served here); not part of the plugin.
package org.bukkit.event;

/** Base of the events; a handler's setCancelled is kept for the caller to read. */
public class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
