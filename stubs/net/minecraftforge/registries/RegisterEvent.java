// Stand-in for Forge's RegisterEvent, not Forge itself: posted once by the host, for every registry.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's, carries no registry key.
 */
public class RegisterEvent extends Event {
}
