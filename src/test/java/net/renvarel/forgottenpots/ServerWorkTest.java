/*
 * Pins the timing of queueServerWork: a count of 2 runs its action at the END of the second tick,
 * not at its START, and never again afterwards.
 */
package net.renvarel.forgottenpots;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.renvarel.forgottenpots.example.ExampleHost;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

class ServerWorkTest {
	@Test
	void queuedServerWorkRunsOnceAtTheEndOfTheSecondTick() {
		ExampleHost.load();
		int[] runs = { 0 };
		ForgottenpotsMod.queueServerWork(2, () -> runs[0]++);
		ExampleHost.tickServer();
		assertEquals(0, runs[0]);
		// A START event alone must not run the work.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		assertEquals(0, runs[0]);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		assertEquals(1, runs[0]);
		ExampleHost.tickServer();
		assertEquals(1, runs[0]);
	}
}
