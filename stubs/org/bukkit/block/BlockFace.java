// Stand-in for the Bukkit API (no server is served here); not part of the plugin.
package org.bukkit.block;

public enum BlockFace {
    NORTH, EAST, SOUTH, WEST
}
