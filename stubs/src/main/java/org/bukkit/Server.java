// Stand-in server, not the real one: loads plug-in jars (or class folders), each with its own class loader,
// enables them, and takes console lines that act as its one player or as the console. It is also their plug-in manager.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public static final String VERSION = "1.12.2";
    public final File folder;
    private final PrintStream out;
    private final Player player;
    private final CommandSender console;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    /** Loads and enables each plug-in; its data goes under folder/plugins, all it prints to out. */
    public Server(File folder, PrintStream out, String... jars) throws Exception {
        this.folder = folder;
        this.out = out;
        player = new Player("Player", out);
        console = new CommandSender("Console", out) {
            @Override
            public boolean hasPermission(String node) {
                return true; // the console holds every permission
            }
        };
        for (String jar : jars) {
            load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, getClass().getClassLoader()));
        }
    }

    @SuppressWarnings("unchecked")
    private void load(URLClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        Map<String, Command> declared = new HashMap<>();
        for (String label : ((Map<String, Object>) description.getOrDefault("commands", Map.of())).keySet()) {
            declared.put(label, new Command());
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, name, loader, declared);
        commands.putAll(declared);
        plugins.add(plugin);
        out.println("Enabling " + name + " v" + description.get("version"));
        // Each plug-in is enabled as soon as it is loaded, whereas Bukkit loads every plug-in
        // before enabling any.
        plugin.onEnable();
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // The plugin argument is ignored here, unlike Bukkit, which ties each listener to its
        // plug-in and refuses a plug-in that is not enabled.
        listeners.add(listener);
    }

    private void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            // Only public methods are scanned here, while Bukkit also finds non-public
            // @EventHandler methods declared in the listener's class and calls handlers in
            // priority order rather than registration order.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    /** Console lines, in order. */
    public void run(String... lines) {
        for (String line : lines) {
            runLine(line);
        }
    }

    /** One console line: give MATERIAL [AMOUNT], hold SLOT, perm NODE, inv, die, /LABEL ARGS... (as the player) or LABEL ARGS... */
    private void runLine(String line) {
        String[] words = line.trim().split("\\s+");
        ItemStack[] slots = player.getInventory().getContents();
        try {
            switch (words[0]) {
                case "give" -> slots[Arrays.asList(slots).indexOf(null)] = new ItemStack(
                        Material.valueOf(words[1].toUpperCase()), words.length > 2 ? Integer.parseInt(words[2]) : 1);
                case "hold" -> player.getInventory().heldSlot = Objects.checkIndex(Integer.parseInt(words[1]), slots.length);
                case "perm" -> player.permissions.add(words[1]);
                case "inv" -> {
                    for (int i = 0; i < slots.length; i++) {
                        if (slots[i] != null) {
                            out.println("Slot " + i + ": " + slots[i]);
                        }
                    }
                }
                case "die" -> {
                    PlayerDeathEvent event = new PlayerDeathEvent(new ArrayList<>(Arrays.stream(slots).filter(Objects::nonNull).toList()));
                    callEvent(event);
                    out.println("Dropped: " + event.getDrops());
                    Arrays.fill(slots, null);
                }
                default -> {
                    boolean slash = words[0].startsWith("/");
                    String label = slash ? words[0].substring(1) : words[0];
                    Command command = commands.get(label);
                    if (command == null) {
                        out.println("Unknown line: " + line);
                    } else {
                        command.execute(slash ? player : console, label, Arrays.copyOfRange(words, 1, words.length));
                    }
                }
            }
        } catch (Exception e) {
            out.println("Error: " + e);
        }
    }

    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    /** java -jar server.jar PLUGIN.jar...: console lines from standard input until stop or its end. */
    public static void main(String[] jars) throws Exception {
        Server server = new Server(new File("."), System.out, jars);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.run(line);
        }
        server.stop();
    }
}
