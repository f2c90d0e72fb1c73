// Stand-in for the game's MobEffectInstance, not the game itself.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffects.MobEffect effect, int duration, int amplifier) {
}
