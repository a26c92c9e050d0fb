// Stand-in for the Bukkit API, not the real one: a plug-in's base class, with the commands its plugin.yml
// declares, a logger to the console, and plugins/<name>/config.yml read and written with SnakeYAML.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private URLClassLoader loader;
    private Map<String, Command> commands;
    private File configFile;
    private ConfigurationSection config;
    private final Logger logger = Logger.getAnonymousLogger();

    /** Called by the stand-in server before onEnable. */
    public final void init(Server server, String name, URLClassLoader loader, Map<String, Command> commands) {
        this.server = server;
        this.loader = loader;
        this.commands = commands;
        configFile = new File(server.folder, "plugins/" + name + "/config.yml");
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                server.getConsoleSender().sendMessage("[" + name + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    /** Null where plugin.yml declares no such command. */
    public Command getCommand(String name) {
        return commands.get(name);
    }

    public ConfigurationSection getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Rereads config.yml, dropping what was changed and not saved. */
    public void reloadConfig() {
        // Unlike Bukkit, no defaults from the jar's config.yml are attached, and a read error is
        // thrown rather than logged.
        Map<String, Object> values = null;
        try {
            if (configFile.exists()) {
                values = new Yaml().load(Files.readString(configFile.toPath()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        config = new ConfigurationSection(values == null ? new LinkedHashMap<>() : values);
    }

    public void saveConfig() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try {
            configFile.getParentFile().mkdirs();
            // A write error is thrown here as UncheckedIOException, where Bukkit logs it at SEVERE
            // and carries on.
            Files.writeString(configFile.toPath(), new Yaml(options).dump(getConfig().values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Copies the jar's config.yml where none exists yet. */
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        configFile.getParentFile().mkdirs();
        try (InputStream in = loader.findResource("config.yml").openStream()) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
