// Stand-in for the Bukkit server: enables the plug-in that plugin.yml on the classpath names, and
// keeps its online players and its scheduler.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<Player> onlinePlayers = new ArrayList<>();

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public void enablePlugin() throws ReflectiveOperationException {
		FileConfiguration description = new FileConfiguration(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, description.getString("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/** The host's part: the player joins the server. */
	public void addPlayer(Player player) {
		onlinePlayers.add(player);
	}

	public Collection<Player> getOnlinePlayers() {
		return onlinePlayers;
	}
}
