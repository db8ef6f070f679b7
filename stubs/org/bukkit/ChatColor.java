// Stand-in for the Bukkit API (no server is served here); not part of the plugin.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), AQUA('b'), RED('c'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
