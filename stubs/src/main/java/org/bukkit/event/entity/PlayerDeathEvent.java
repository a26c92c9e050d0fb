// Stand-in for the Bukkit API, not the real one: a player's death and the stacks it drops.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent {
    private final List<ItemStack> drops;

    public PlayerDeathEvent(List<ItemStack> drops) {
        this.drops = drops;
    }

    public List<ItemStack> getDrops() {
        return drops;
    }
}
