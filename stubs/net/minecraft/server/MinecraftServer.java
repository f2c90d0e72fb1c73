// Stand-in for the game's MinecraftServer, not the game itself: commands are recorded, not executed.
package net.minecraft.server;

import net.minecraft.commands.CommandSourceStack;

public class MinecraftServer {
	private final Commands commands = new Commands();

	public Commands m_129892_() {
		return commands;
	}

	public static class Commands {
		public int m_230957_(CommandSourceStack source, String command) {
			source.level().log.add("command " + command + " at " + source.position());
			return 1;
		}
	}
}
