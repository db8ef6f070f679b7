// Stand-in for the Bukkit API (no server is served here); not part of the plugin.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

/** A player's open window on an inventory, titled as the inventory. */
public class InventoryView {
    private final Player player;
    private final Inventory top;

    public InventoryView(Player player, Inventory top) {
        this.player = player;
        this.top = top;
    }

    public Player getPlayer() {
        return player;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public Inventory getBottomInventory() {
        return player.getInventory();
    }

    public String getTitle() {
        return top.getTitle();
    }
}
