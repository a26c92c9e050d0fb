// Stand-in for the Bukkit API, not the real one: a player's 36 slots; the held one is the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] contents = new ItemStack[36];
    public int heldSlot;

    /** The slots themselves, null where one is empty. */
    public ItemStack[] getContents() {
        return contents;
    }

    /** An AIR stack where the held slot is empty. */
    public ItemStack getItemInMainHand() {
        return contents[heldSlot] == null ? new ItemStack(Material.AIR, 1) : contents[heldSlot];
    }
}
