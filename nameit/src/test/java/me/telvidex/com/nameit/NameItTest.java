/*
 * Drives the NameIt plug-in through Server with console lines and checks its chat replies, the
 * held item's name and lore, and plugins/NameIt/config.yml. Each test starts a fresh server in a
 * temporary folder and gives the player a DIAMOND_SWORD in slot 0, which is held by default, so
 * the commands have an item to act on. The run helper clears captured output first, so each
 * assertion sees only its own lines.
 */
package me.telvidex.com.nameit;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** NameIt+'s jobs, through the stand-in server as it loads the plug-in. */
class NameItTest {
    /**
     * The reply when the held item is AIR or its material is blacklisted.
     */
    static final String REFUSED = "[Player] §lHold an applicable item!(Some items might be blacklisted!)\n";
    @TempDir
    File folder;
    final ByteArrayOutputStream output = new ByteArrayOutputStream();
    Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server(folder, new PrintStream(output, true, UTF_8), "target/classes");
        server.run("give DIAMOND_SWORD");
    }

    String run(String... lines) {
        output.reset();
        server.run(lines);
        return output.toString(UTF_8);
    }

    @Test
    void startRegistersFiveCommandsThatNeedTheirPermissionsAndStopLogs() {
        // Reads the output before any run resets it, so the load message from the constructor is
        // still there.
        assertTrue(output.toString(UTF_8).endsWith("[Console] [NameIt] NameIt+ Loaded!\n"));
        // nameit and loreit share one refusal text, and the three list commands share another.
        assertEquals("[Player] §l§cYou don't have the permission!\n".repeat(2) + "[Player] §4§lYou do not have permission!\n".repeat(3),
                run("/nameit a", "/loreit a", "/blacklist", "/blist", "/wlist"));
        assertTrue(run("inv").endsWith("DIAMOND_SWORD x1\n"));
        server.stop();
        assertTrue(output.toString(UTF_8).endsWith("[Console] [NameIt] NameIt+ Disabled!\n"));
    }

    @Test
    void nameitTranslatesColourCodesOnlyWithPermission() {
        // nameit.rename alone keeps &c as typed; adding nameit.colors turns it into a section-sign
        // code.
        assertTrue(run("perm nameit.rename", "/nameit &cSword X", "inv").endsWith("&cSword X'\n"));
        assertTrue(run("perm nameit.colors", "/nameit &cSword X", "inv").endsWith("§cSword X'\n"));
    }

    @Test
    void loreitSetsALineAWord() {
        // Each word of the arguments becomes one lore line.
        assertTrue(run("perm nameit.lore", "/loreit &aOld Blade", "inv").endsWith("lore [§aOld, Blade]\n"));
        assertTrue(run("/loreit Old", "inv").endsWith("lore [Old]\n"));
    }

    @Test
    void withoutArgumentsUsageAndWithAnEmptyHandARefusal() {
        String usage = run("perm nameit.*", "/nameit", "/loreit");
        assertTrue(usage.startsWith("[Player] §lUsage: /nameit <yourtxt>\n[Player] §lFor colors use:\n"));
        assertTrue(usage.contains("[Player] §l&R to reset!\n[Player] §lUsage: /loreit <yourtxt>\n"));
        // Slot 1 is empty, so the held item is AIR and both commands refuse.
        assertEquals(REFUSED.repeat(2), run("hold 1", "/nameit a", "/loreit a"));
    }

    @Test
    void blacklistedMaterialsCannotBeNamedOrLoredUntilWhitelisted() throws IOException {
        run("perm nameit.*", "/blacklist");
        assertEquals("BlackListedItems:\n  DIAMOND_SWORD: {}\n", Files.readString(folder.toPath().resolve("plugins/NameIt/config.yml")));
        assertEquals(REFUSED.repeat(2), run("/nameit a", "/loreit a"));
        // wlist leaves an empty BlackListedItems section instead of removing it, and blist then
        // blacklists again just as blacklist does.
        assertEquals("[Player] §l§3NamedIt!\n", run("/wlist", "/nameit a"));
        assertEquals("BlackListedItems: {}\n", Files.readString(folder.toPath().resolve("plugins/NameIt/config.yml")));
        assertEquals(REFUSED, run("/blist", "/nameit a"));
    }
}
