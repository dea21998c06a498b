/*
 * Tests how lore changes a skill's damage of 20. Spell power adds its percentage; magic crit
 * damage adds its percentage when the crit chance lets the roll crit; items in inventory slots
 * count only with slot-feature on. rollAlways pins the current manager's roll so that a crit is
 * certain or impossible.
 */
package www.arathos.de.mikeoso.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static www.arathos.de.mikeoso.plugin.HostExample.item;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.herocraftonline.heroes.api.events.SkillDamageEvent;
import com.herocraftonline.heroes.characters.CharacterTemplate;
import com.herocraftonline.heroes.characters.Hero;
import com.herocraftonline.heroes.characters.classes.HeroClass;

class SkillDamageTest {

	@TempDir
	File plugins;
	private Server server;
	private final Player player = new Player("Mikeoso");
	private final PlayerInventory inventory = player.getInventory();
	private final Hero hero = new Hero(player, new HeroClass(100, 2.5), 7);

	@BeforeEach
	void enable() throws Exception {
		server = new Server(plugins);
		server.enablePlugin();
	}

	private double skillDamage(CharacterTemplate damager) {
		SkillDamageEvent event = new SkillDamageEvent(damager, 20);
		server.getPluginManager().callEvent(event);
		return event.getDamage();
	}

	/** Makes every crit roll come out as the given number from 1 to 100. */
	private void rollAlways(int roll) {
		// Call this after enable: each enable builds a new manager, and only that manager's
		// generator is replaced here.
		Main.heroesloremanager.generator = new Random() {
			@Override
			public int nextInt(int bound) {
				return roll - 1;
			}
		};
	}

	@Test
	void spellPowerOfArmourHandAndSlotsRaisesOnlyAHerosSkillDamage() {
		inventory.setBoots(item("+10% Spell Power"));
		inventory.setItemInHand(item("+10% Spell Power"));
		inventory.setItem(9, item("+10% Spell Power"));
		inventory.setItem(10, item("+10% Spell Power"));
		// The four 10% add up to 40%, so 20 × 1.4 = 28, where compounding would give 29.28. A
		// damager that is not a Hero keeps 20.
		assertEquals(28, skillDamage(hero));
		assertEquals(20, skillDamage(new CharacterTemplate()));
	}

	@Test
	void critChanceZeroNeverAddsCritDamageAndHundredAlwaysDoes() {
		inventory.setItemInHand(item("+50% Magic Crit Damage"));
		rollAlways(1);
		// With no crit chance, even the lowest roll adds none of the 50%.
		assertEquals(20, skillDamage(hero));
		inventory.setBoots(item("+100% Magic Crit Chance"));
		rollAlways(100);
		assertEquals(30, skillDamage(hero));
	}

	@Test
	void slotsAddCritDamageOnlyWithTheSlotFeature() throws Exception {
		inventory.setBoots(item("+100% Magic Crit Chance"));
		inventory.setItem(9, item("+25% Magic Crit Damage"));
		inventory.setItem(10, item("+25% Magic Crit Damage"));
		// Any roll crits at 100%, and the slots' 25% + 25% make 20 × 1.5 = 30.
		assertEquals(30, skillDamage(hero));

		Path config = plugins.toPath().resolve("HeroesLore/config.yml");
		// saveDefaultConfig leaves an existing config.yml alone, so the re-enabled plug-in reads
		// this edit.
		Files.writeString(config, Files.readString(config).replace("slot-feature: true", "slot-feature: false"));
		enable();
		assertEquals(20, skillDamage(hero));
	}

	@Test
	void percentStatNeedsThePercentSignAndMatchesAnyCase() {
		inventory.setItemInHand(item("+10 Spell Power"));
		// Without a percent sign, the line gives no spell power.
		assertEquals(20, skillDamage(hero));
		inventory.setItemInHand(item("+10% SPELL POWER"));
		// Upper case still matches: 20 × 1.1 = 22.
		assertEquals(22, skillDamage(hero));
	}
}
