package www.arathos.de.mikeoso.plugin;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import www.arathos.de.mikeoso.plugin.lorelistener.HeroesLoreListener;
import www.arathos.de.mikeoso.plugin.loremanagment.HeroesLoreManager;

public class Main extends JavaPlugin {

	public static FileConfiguration config;
	public static HeroesLoreManager heroesloremanager;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		config = getConfig();
		heroesloremanager = new HeroesLoreManager(this);
		getServer().getPluginManager().registerEvents(new HeroesLoreListener(), this);
	}
}
