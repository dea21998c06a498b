// Stand-in for Heroes' character manager: keeps each player's Hero.
package com.herocraftonline.heroes.characters;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class CharacterManager {

	private final Map<Player, Hero> heroes = new HashMap<>();

	/** The host's part: makes the hero the one of its player. */
	public void addHero(Hero hero) {
		heroes.put(hero.getPlayer(), hero);
	}

	public Hero getHero(Player player) {
		return heroes.get(player);
	}
}
