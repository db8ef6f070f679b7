// Stand-in for the Bukkit API (no server is served here); not part of the plugin.
package org.bukkit.block.data;

import org.bukkit.Material;

/** A material and its properties; prints as MATERIAL[key=value,...]. */
public class BlockData implements Cloneable {
    private final Material material;

    public BlockData(Material material) {
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }

    protected String properties() {
        return "";
    }

    @Override
    public BlockData clone() {
        try {
            return (BlockData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return material + "[" + properties() + "]";
    }
}
