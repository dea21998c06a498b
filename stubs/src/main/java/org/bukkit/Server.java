// Stand-in for the Bukkit server: enables the plug-in that plugin.yml on the classpath names and
// hands it commands; keeps the online players and the scheduler.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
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
	private FileConfiguration description;
	private JavaPlugin plugin;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public void enablePlugin() throws ReflectiveOperationException {
		description = new FileConfiguration(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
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

	/**
	 * Runs a command line, such as "lorestats", for the sender. When the plug-in's onCommand returns
	 * false the sender gets the command's usage.
	 * @return false for a command that plugin.yml does not declare
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		String label = words[0];
		if (description.getString("commands." + label) == null) {
			return false;
		}
		Command command = new Command(description.getString("commands." + label + ".usage").replace("<command>", label));
		if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage());
		}
		return true;
	}
}
