// Stand-in for the game's LivingEntity, not the game itself: it keeps its effects and the last damage it took.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * m_6469_ and m_7292_ only store their argument and always answer true, whereas in the game damage
 * lowers health and either may answer false.
 */
public class LivingEntity extends Entity {
	public final Map<MobEffects.MobEffect, MobEffectInstance> effects = new HashMap<>();
	public DamageSource lastDamageSource;
	public float lastDamageAmount;
	public LivingEntity killCredit;
	public ItemStack mainHand = ItemStack.f_41583_;

	public LivingEntity(Level level, double x, double y, double z) {
		super(level, x, y, z);
	}

	public boolean m_21023_(MobEffects.MobEffect effect) {
		return effects.containsKey(effect);
	}

	public boolean m_7292_(MobEffectInstance effect) {
		effects.put(effect.effect(), effect);
		return true;
	}

	public boolean m_6469_(DamageSource source, float amount) {
		lastDamageSource = source;
		lastDamageAmount = amount;
		return true;
	}

	public LivingEntity m_21232_() {
		return killCredit;
	}

	public ItemStack m_21205_() {
		return mainHand;
	}
}
