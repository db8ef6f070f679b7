// Stand-in for the Bukkit API (no server is served here); not part of the plugin.
package org.bukkit.block.data.type;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;

public class Repeater extends BlockData {
    private BlockFace facing = BlockFace.NORTH;
    private int delay = 1;

    public Repeater() {
        super(Material.REPEATER);
    }

    public BlockFace getFacing() { return facing; }
    public void setFacing(BlockFace facing) { this.facing = facing; }
    public int getDelay() { return delay; }
    public void setDelay(int delay) { this.delay = delay; }

    @Override
    protected String properties() {
        return "facing=" + facing + ",delay=" + delay;
    }
}
