// Stand-in for Bukkit's ChatColor: the colours the plug-in uses, as Minecraft's colour codes.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
