/*
 * Tests the once-a-second task, which sets a hero's max mana to its base plus the mana lore worn
 * and carried. Setup puts a registered hero online wearing +20 Mana boots.
 */
package www.arathos.de.mikeoso.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static www.arathos.de.mikeoso.plugin.HostExample.item;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.herocraftonline.heroes.Heroes;
import com.herocraftonline.heroes.characters.Hero;
import com.herocraftonline.heroes.characters.classes.HeroClass;

class MaxManaTest {

	@TempDir
	File plugins;
	private Server server;
	private final Player player = new Player("Mikeoso");
	/**
	 * The base max mana is 100 + (int)(2.5 × 7) = 117.
	 */
	private final Hero hero = new Hero(player, new HeroClass(100, 2.5), 7);

	@BeforeEach
	void enableAndJoin() throws Exception {
		server = new Server(plugins);
		server.enablePlugin();
		server.addPlayer(player);
		Heroes.getInstance().getCharacterManager().addHero(hero);
		player.getInventory().setBoots(item("+20 Mana"));
	}

	@Test
	void everySecondMaxManaFollowsTheManaLoreWornAndInSlots() {
		player.getInventory().setItem(9, item("+30 Mana"));
		server.getScheduler().advanceTicks(20);
		// 117 + 20 + 30 = 167. The next checks, 157 and 147, show that a changed item replaces the
		// old bonus instead of adding to it.
		assertEquals(167, hero.getMaxMana());
		player.getInventory().setBoots(item("+10 Mana"));
		server.getScheduler().advanceTicks(20);
		assertEquals(157, hero.getMaxMana());
		player.getInventory().setBoots(null);
		server.getScheduler().advanceTicks(20);
		assertEquals(147, hero.getMaxMana());
	}

	@Test
	void aPlayerThatIsNotValidKeepsItsMaxMana() {
		player.setValid(false);
		server.getScheduler().advanceTicks(20);
		// This is the bare base: an invalid player is skipped, so not even the boots count.
		assertEquals(117, hero.getMaxMana());
	}
}
