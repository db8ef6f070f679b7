// Stand-in for the Bukkit API (no server is served here); not part of the plugin.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

/** A snapshot of a block that later changes to the block do not touch. */
public class BlockState {
    private final Location location;
    private final BlockData data;

    public BlockState(Location location, BlockData data) {
        this.location = location;
        this.data = data;
    }

    public Location getLocation() {
        return location.clone();
    }

    public Material getType() {
        return data.getMaterial();
    }

    public BlockData getBlockData() {
        return data.clone();
    }
}
