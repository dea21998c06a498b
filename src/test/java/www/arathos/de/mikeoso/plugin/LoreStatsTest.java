package www.arathos.de.mikeoso.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static www.arathos.de.mikeoso.plugin.HostExample.item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.herocraftonline.heroes.Heroes;
import com.herocraftonline.heroes.characters.Hero;
import com.herocraftonline.heroes.characters.classes.HeroClass;

class LoreStatsTest {

	@TempDir
	File plugins;
	private Server server;

	@BeforeEach
	void enable() throws Exception {
		server = new Server(plugins);
		server.enablePlugin();
	}

	@Test
	void lorestatsShowsAPlayerTheManaAndSpellPowerOfItsLore() {
		Player player = new Player("Mikeoso");
		// Heroes is one instance shared by every test, but Player keeps identity equality, so each
		// test's new player maps only to its own hero.
		Heroes.getInstance().getCharacterManager().addHero(new Hero(player, new HeroClass(100, 2.5), 7));
		player.getInventory().setBoots(item("+20 Mana"));
		player.getInventory().setItemInHand(item("+15% Spell Power"));
		server.dispatchCommand(player, "lorestats");
		String received = String.join("\n", player.getMessages());
		assertTrue(received.contains("Mana: " + ChatColor.YELLOW + "20"), received);
		assertTrue(received.contains("Spell Power: " + ChatColor.YELLOW + "15.0%"), received);
	}

	@Test
	void theConsoleGetsTheUsage() {
		List<String> console = new ArrayList<>();
		// CommandSender has a single method, so a list's add can stand in for the console.
		server.dispatchCommand(console::add, "lorestats");
		assertEquals(List.of("/lorestats"), console);
	}
}
