// Stand-in for the Bukkit API, not the real one: the stand-in server's one player.
package org.bukkit.entity;

import java.io.PrintStream;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, PrintStream out) {
        super(name, out);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** @deprecated the main hand's item, as {@link PlayerInventory#getItemInMainHand()} gives it. */
    @Deprecated
    public ItemStack getItemInHand() {
        return inventory.getItemInMainHand();
    }
}
