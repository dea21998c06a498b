// Stand-in for Heroes' SkillDamageEvent: a skill of a character deals damage.
package com.herocraftonline.heroes.api.events;

import org.bukkit.event.Event;

import com.herocraftonline.heroes.characters.CharacterTemplate;

/**
 * Has no HandlerList, which each real Bukkit event provides.
 */
public class SkillDamageEvent extends Event {

	private final CharacterTemplate damager;
	private double damage;

	public SkillDamageEvent(CharacterTemplate damager, double damage) {
		this.damager = damager;
		this.damage = damage;
	}

	public CharacterTemplate getDamager() {
		return damager;
	}

	public double getDamage() {
		return damage;
	}

	public void setDamage(double damage) {
		this.damage = damage;
	}
}
