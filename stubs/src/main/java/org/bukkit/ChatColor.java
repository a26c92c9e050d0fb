// Stand-in for the Bukkit API, not the real one: chat colours and formats as section-sign codes.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'),
    GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'),
    WHITE('f'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    /** Turns altChar before a colour or format code (0-9, a-f, k-o, r) into a section-sign code. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        return Pattern.compile(Pattern.quote(String.valueOf(altChar)) + "([0-9a-fk-orA-FK-OR])").matcher(text)
                .replaceAll(match -> "\u00a7" + match.group(1).toLowerCase());
    }
}
