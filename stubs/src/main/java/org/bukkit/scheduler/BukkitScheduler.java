// Stand-in for Bukkit's scheduler: keeps repeating tasks and runs them as the host advances the
// server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private static class RepeatingTask {
		final Runnable task;
		final long period;
		long nextTick;

		RepeatingTask(Runnable task, long nextTick, long period) {
			this.task = task;
			this.nextTick = nextTick;
			this.period = period;
		}
	}

	private final List<RepeatingTask> tasks = new ArrayList<>();
	private long currentTick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new RepeatingTask(task, currentTick + delay, period));
		return tasks.size();
	}

	/** The host's part: lets the given number of ticks pass, running each task that falls due. */
	public void advanceTicks(long ticks) {
		for (long i = 0; i < ticks; i++) {
			currentTick++;
			for (RepeatingTask repeating : tasks) {
				if (repeating.nextTick == currentTick) {
					repeating.task.run();
					repeating.nextTick += repeating.period;
				}
			}
		}
	}
}
