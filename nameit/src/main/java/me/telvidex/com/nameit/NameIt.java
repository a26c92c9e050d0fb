/*
 * Plugin entry point that exposes itself through a static field when enabled and binds each
 * command to its executor; blacklist and blist get separate instances of one class.
 */
package me.telvidex.com.nameit;

import org.bukkit.plugin.java.JavaPlugin;

public final class NameIt extends JavaPlugin {
	
	public static NameIt plugin;
	
	public static NameIt getInstance() { return plugin; }

	@Override
	public void onEnable(){
		// Set before the executors below are built, because their field initializers call
		// getInstance().
		plugin = this;
		getCommand("nameit").setExecutor(new CommandClassName());
		getCommand("loreit").setExecutor(new CommandClassLore());
		getCommand("blacklist").setExecutor(new CommandClassBlacklist());
		getCommand("blist").setExecutor(new CommandClassBlacklist());
		getCommand("wlist").setExecutor(new CommandClassWhitelist());
		getLogger().info("NameIt+ Loaded!");
	}	
	
	@Override
	public void onDisable(){
		getLogger().info("NameIt+ Disabled!");
	}
	
 
}
