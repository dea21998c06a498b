package www.arathos.de.mikeoso.plugin;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import com.herocraftonline.heroes.Heroes;
import com.herocraftonline.heroes.api.events.SkillDamageEvent;
import com.herocraftonline.heroes.characters.Hero;
import com.herocraftonline.heroes.characters.classes.HeroClass;

/**
 * Does the host's part on the stand-in server: enables the plug-in from plugin.yml, lets a hero
 * wearing lore items cast a skill, runs the server's ticks, lets the player run /lorestats and prints
 * what came back.
 */
public class HostExample {

	/**
	 * Makes one lore line per argument, in order; List.of makes the lore unmodifiable and throws
	 * on a null line.
	 */
	public static ItemStack item(String... lore) {
		ItemMeta meta = new ItemMeta();
		meta.setLore(List.of(lore));
		ItemStack item = new ItemStack();
		item.setItemMeta(meta);
		return item;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(Files.createTempDirectory("plugins").toFile());
		server.enablePlugin();
		Player player = new Player("Mikeoso");
		Hero hero = new Hero(player, new HeroClass(100, 2.5), 7);
		ItemStack boots = item("+20 Mana", "+15% Spell Power");
		player.getInventory().setBoots(boots);
		player.getInventory().setItemInHand(item("+100% Magic Crit Chance", "+50% Magic Crit Damage"));

		// The event carries the Hero itself, so the damage changes even before the player joins or
		// the hero is registered.
		SkillDamageEvent event = new SkillDamageEvent(hero, 20);
		System.out.println("Skill damage before: " + event.getDamage());
		server.getPluginManager().callEvent(event);
		System.out.println("Skill damage after: " + event.getDamage());

		server.addPlayer(player);
		Heroes.getInstance().getCharacterManager().addHero(hero);
		// Tick 20 is the task's first run. The base is 100 + (int)(2.5 × 7) = 117, so with the
		// boots' 20 this prints 137, and the next 20 ticks bring it back to 117.
		server.getScheduler().advanceTicks(20);
		System.out.println("Max mana with the boots: " + hero.getMaxMana());
		player.getInventory().setBoots(null);
		server.getScheduler().advanceTicks(20);
		System.out.println("Max mana without the boots: " + hero.getMaxMana());

		player.getInventory().setBoots(boots);
		server.dispatchCommand(player, "lorestats");
		System.out.println("/lorestats sent: " + player.getMessages());
	}
}
