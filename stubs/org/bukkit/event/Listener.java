// Stand-in for the Bukkit API (no server is served here); not part of the plugin.
package org.bukkit.event;

public interface Listener {
}
