package me.telvidex.com.nameit;

import org.bukkit.plugin.java.JavaPlugin;

public final class NameIt extends JavaPlugin {
	
	public static NameIt plugin;
	
	public static NameIt getInstance() {
		return plugin;
	}
	
    @Override
    public void onEnable() {
    	// Must be set before the executors are built, since their field initializers call
    	// getInstance().
    	plugin = this;
        getCommand("nameit").setExecutor(new CommandClassName());
        getCommand("loreit").setExecutor(new CommandClassLore());
        getCommand("blacklist").setExecutor(new CommandClassBlacklist());
        getLogger().info("NameIt+ Loaded!");
    }
    @Override
    public void onDisable() {
        getLogger().info("NameIt+ Disabled!");
    }
}
