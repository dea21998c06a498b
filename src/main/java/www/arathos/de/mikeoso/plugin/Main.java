/*
 * Enables the lore plug-in on the server: it copies the default config into the data folder, keeps
 * that config and one HeroesLoreManager in static fields, registers HeroesLoreListener and
 * schedules a repeating task. The task and the command both look up a player's Hero through
 * Heroes' character manager and pass it to the manager.
 */
package www.arathos.de.mikeoso.plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.herocraftonline.heroes.Heroes;

import www.arathos.de.mikeoso.plugin.lorelistener.HeroesLoreListener;
import www.arathos.de.mikeoso.plugin.loremanagment.HeroesLoreManager;

public class Main extends JavaPlugin {

	public static FileConfiguration config;
	/**
	 * Each onEnable replaces it, and the tests reach it here to swap its crit generator.
	 */
	public static HeroesLoreManager heroesloremanager;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		config = getConfig();
		heroesloremanager = new HeroesLoreManager(this);
		getServer().getPluginManager().registerEvents(new HeroesLoreListener(), this);
		// Once a second, bring each online hero's max mana in line with its lore
		getServer().getScheduler().scheduleSyncRepeatingTask(this, () -> {
			for (Player player : getServer().getOnlinePlayers()) {
				heroesloremanager.applyManaBonus(Heroes.getInstance().getCharacterManager().getHero(player));
			}
		}, 20, 20);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// lorestats: only a player wears lore, anything else gets the usage
		if (sender instanceof Player) {
			heroesloremanager.displayLoreStats(Heroes.getInstance().getCharacterManager().getHero((Player) sender));
			return true;
		}
		return false;
	}
}
