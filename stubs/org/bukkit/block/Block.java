// Stand-in for the Bukkit API (no server is served here); not part of the plugin.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

/** A place in a world; its type and data live in the world. */
public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Material getType() {
        return getBlockData().getMaterial();
    }

    public void setType(Material type) {
        setBlockData(type.createBlockData());
    }

    public BlockData getBlockData() {
        return world.getData(x, y, z);
    }

    public void setBlockData(BlockData data) {
        world.setData(x, y, z, data);
    }

    public BlockState getState() {
        return new BlockState(getLocation(), getBlockData());
    }
}
