// Stand-in for the Bukkit API (no server is served here); not part of the plugin.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Keeps its place, the messages it was sent in order, its 36-slot inventory, and the window it has
 * open (null for none).
 */
public class Player implements CommandSender {
    private Location location;
    private final List<String> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory(36, "");
    private InventoryView openInventory;

    public Player(Location location) {
        this.location = location.clone();
    }

    /** A copy: moving it does not move the player. */
    public Location getLocation() {
        return location.clone();
    }

    public void teleport(Location location) {
        this.location = location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(this, inventory);
        return openInventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public void closeInventory() {
        openInventory = null;
    }
}
