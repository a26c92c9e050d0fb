/*
 * Filters a dying player's drops against the config. A stack stays only if its material name is a
 * key under ItemsAllow and not under ItemsDeny. If either section is missing, drops are left
 * untouched.
 */
package me.telvidex.com.dropfilter;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class ListenerClass implements Listener {

    DropFilter plugin = DropFilter.getInstance();



    @EventHandler
    public void onDie(PlayerDeathEvent event){
        List<ItemStack> drops = new ArrayList<>(event.getDrops());
        List<ItemStack> toRemove = new ArrayList<>();
        // Logs the unfiltered drop list to the server console on every death.
        plugin.getServer().getConsoleSender().sendMessage(drops.toString());

        if (plugin.getConfig().getConfigurationSection("ItemsAllow") != null && plugin.getConfig().getConfigurationSection("ItemsDeny") != null) {
            for (ItemStack item : drops) {
                // For example, DIAMOND listed in both sections is removed, and STONE listed in
                // neither is removed too.
                if (!plugin.getConfig().getConfigurationSection("ItemsAllow").contains(item.getType().toString()) || plugin.getConfig().getConfigurationSection("ItemsDeny").contains(item.getType().toString())) {
                    toRemove.add(item);
                }
            }
            for (ItemStack itemToRemove : toRemove) {
                drops.remove(itemToRemove);
            }
            // Clearing and re-adding makes the event's own list hold just the kept stacks, since
            // the filtering ran on a copy.
            event.getDrops().clear();
            for (ItemStack filteredItem : drops) {
                event.getDrops().add(filteredItem);
            }
        }
    }
}
