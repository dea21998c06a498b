// Stand-in for Bukkit's EventPriority: the priorities the plug-in and the default use.
package org.bukkit.event;

public enum EventPriority {
	NORMAL, HIGHEST
}
