// Stand-in for the Bukkit API (no server is served here); not part of the plugin.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BLOCK_HARP
}
