// Stand-in for the Bukkit server: enables the plug-in that plugin.yml on the classpath names.
package org.bukkit;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();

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
}
