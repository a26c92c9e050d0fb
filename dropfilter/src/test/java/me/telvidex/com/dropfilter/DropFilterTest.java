/*
 * Drives the DropFilter plug-in through Server by feeding it console lines, then compares what it
 * prints and what it writes to plugins/DropFilter/config.yml. Each test gets a fresh temporary
 * folder and server, so the config starts as the plug-in's default file. The run helper clears
 * captured output first, so each assertion sees only the lines it ran. Death checks read the
 * trailing "Dropped:" line, which the server prints after its listeners have handled the death
 * event.
 */
package me.telvidex.com.dropfilter;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** DropFilter's jobs, through the stand-in server as it loads the plug-in. */
class DropFilterTest {
    @TempDir
    File folder;
    final ByteArrayOutputStream output = new ByteArrayOutputStream();
    Server server;
    Path config;

    @BeforeEach
    void start() throws Exception {
        // Loads the plug-in from its compiled class folder, so target/classes must already hold
        // the built classes and plugin.yml.
        server = new Server(folder, new PrintStream(output, true, UTF_8), "target/classes");
        config = folder.toPath().resolve("plugins/DropFilter/config.yml");
    }

    String run(String... lines) {
        output.reset();
        server.run(lines);
        return output.toString(UTF_8);
    }

    @Test
    void startWritesTheDefaultConfigAndRegistersTheCommand() throws IOException {
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config));
        // A bare /df and an unknown subcommand both give the same usage line.
        assertEquals("[Player] §6§l/df allow/deny\n".repeat(2), run("/df", "/df foo"));
    }

    @Test
    void allowAndDenyListTheInventorysMaterialsOnlyWithPermission() throws IOException {
        run("give DIAMOND", "give DIAMOND 3", "give DIRT");
        assertEquals("[Player] §4§lYou do not have permission to do that!\n".repeat(2), run("/df allow", "/df deny"));
        // The file still opens with the default's comment, so the refused commands wrote nothing.
        assertTrue(Files.readString(config).startsWith("#"));
        // dropfilter.allow grants only allow, and dropfilter.* grants deny as well. Each list gets
        // one empty section per material, so DIAMOND appears once although two stacks were held.
        run("perm dropfilter.allow", "/df allow", "perm dropfilter.*", "/df deny");
        assertEquals("ItemsAllow:\n  DIAMOND: {}\n  DIRT: {}\nItemsDeny:\n  DIAMOND: {}\n  DIRT: {}\n", Files.readString(config));
    }

    @Test
    void deathKeepsOnlyAllowedDropsThatAreNotDenied() {
        // IRON_INGOT lands in both lists and DIRT in neither, so only DIAMOND, which is allowed
        // and not denied, survives the death.
        run("perm dropfilter.*", "give IRON_INGOT", "/df allow", "/df deny", "give DIAMOND", "/df allow", "give DIRT");
        assertTrue(run("die").endsWith("Dropped: [DIAMOND x1]\n"));
    }

    @Test
    void deathKeepsEveryDropWhileASectionIsMissing() {
        // Deny never ran, so ItemsDeny is missing and nothing is removed, not even the unlisted
        // DIRT.
        run("perm dropfilter.allow", "give DIAMOND", "/df allow", "give DIRT");
        assertTrue(run("die").endsWith("Dropped: [DIAMOND x1, DIRT x1]\n"));
    }

    @Test
    void reloadReadsAnEditOfTheFileAlsoFromTheConsole() throws IOException {
        run("perm dropfilter.reload", "die", "give DIRT");
        Files.writeString(config, "ItemsAllow:\n  DIAMOND: {}\nItemsDeny: {}\n");
        // The next death ignores the file edit: DIRT is not in the new allow list but is still
        // dropped.
        assertTrue(run("die").endsWith("Dropped: [DIRT x1]\n"));
        run("give DIRT", "/df reload");
        // After /df reload, the same DIRT is removed because only DIAMOND is allowed now.
        assertTrue(run("die").endsWith("Dropped: []\n"));
        Files.writeString(config, "ItemsAllow:\n  DIRT: {}\nItemsDeny: {}\n");
        // Lines without a slash run as the console, which holds every permission, so its bare df
        // gets the usage line under [Console].
        assertEquals("[Console] §6§l/df allow/deny\n", run("give DIRT", "df reload", "df"));
        assertTrue(run("die").endsWith("Dropped: [DIRT x1]\n"));
    }
}
