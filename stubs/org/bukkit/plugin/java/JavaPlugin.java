// Stand-in for the Bukkit API (no server is served here); not part of the plugin.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

/** The base of a plugin that the server creates from plugin.yml's main. */
public abstract class JavaPlugin {
    public void onEnable() {
    }

    public void onDisable() {
    }

    /** The command plugin.yml names, or null. */
    public PluginCommand getCommand(String name) {
        return Bukkit.getServer().getPluginCommand(name);
    }
}
