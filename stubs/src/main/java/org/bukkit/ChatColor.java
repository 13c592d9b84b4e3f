// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	RED, GRAY, WHITE;

	@Override
	public String toString() {
		return "§" + "c7f".charAt(ordinal());
	}

	/**
	 * Unlike Bukkit, uppercase codes stay.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(altColorChar + "([0-9a-fk-or])", "§$1");
	}
}
