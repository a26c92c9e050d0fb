/*
 * Handles the df command with exactly one argument. "allow" or "deny" records the material name of
 * each non-empty stack in the player's inventory as a key under ItemsAllow or ItemsDeny in the
 * plugin config, then saves the config. "reload" rereads the config, and any other input shows a
 * usage line.
 */
package me.telvidex.com.dropfilter;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandClass implements CommandExecutor {

    /**
     * Read once, when this executor is constructed, so DropFilter must set its static instance
     * before creating it.
     */
    DropFilter plugin = DropFilter.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = sender instanceof Player ? (Player) sender : null;
        // For example, "/df allow extra" has two arguments and gets the usage line.
        if (args.length == 1){
            if (args[0].equalsIgnoreCase("allow")){
                if (player.hasPermission("dropfilter.allow") || player.hasPermission("dropfilter.*")){
                    for (ItemStack item : player.getInventory().getContents()){
                        // The dotted path makes a nested key named after the material, e.g.
                        // ItemsAllow.DIAMOND_SWORD. Amounts and item meta are not recorded, and
                        // two stacks of one material map to the same key.
                        if (item !=  null) plugin.getConfig().createSection("ItemsAllow."+item.getType().toString());
                    }
                    // Saving once after the loop writes every new key to the config file together.
                    plugin.saveConfig();
                }else{
                    player.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "You do not have permission to do that!");
                }
            }else if (args[0].equalsIgnoreCase("deny")){
                if (player.hasPermission("dropfilter.deny") || player.hasPermission("dropfilter.*")){
                    for (ItemStack item : player.getInventory().getContents()){
                        // Mirrors the allow branch but fills ItemsDeny, which the death listener
                        // checks after ItemsAllow.
                        if (item !=  null) plugin.getConfig().createSection("ItemsDeny."+item.getType().toString());
                    }
                    plugin.saveConfig();
                }else{
                    player.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "You do not have permission to do that!");
                }
            }else if (args[0].equalsIgnoreCase("reload")){
                if (sender == null || sender.hasPermission("dropfilter.reload") || sender.hasPermission("dropfilter.*")){
                    plugin.reloadConfig();
                }
            }
            else{
                sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "/df allow/deny");
            }
        }else{
            sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "/df allow/deny");
        }



        return true;
    }
}
