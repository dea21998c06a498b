package www.arathos.de.mikeoso.plugin.lorelistener;

import com.herocraftonline.heroes.api.events.SkillDamageEvent;
import com.herocraftonline.heroes.characters.Hero;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

import www.arathos.de.mikeoso.plugin.Main;

public class HeroesLoreListener implements Listener {

	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onSpellDamageEvent(SkillDamageEvent event) {
		if (event.getDamager() instanceof Hero) {
			// Bonus is a percentage of the skill damage: 20 damage with a 15% bonus adds 3, giving
			// 23. The magic crit damage of a fresh crit roll on every call adds to the bonus.
			double modifieddmg = (event.getDamage() / 100.0D) * (Main.heroesloremanager.getSpellPowerBonus((Hero) event.getDamager()) + Main.heroesloremanager.getCritDamage((Hero) event.getDamager()));
			event.setDamage(event.getDamage() + modifieddmg);
		}
	}
}
