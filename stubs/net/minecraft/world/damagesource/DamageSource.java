// Stand-in for the game's DamageSource, not the game itself: a damage type and no causing entity.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
	private final Holder type;

	public DamageSource(Holder type) {
		this.type = type;
	}

	public Holder type() {
		return type;
	}

	public Entity m_7639_() {
		return null;
	}

	public Entity m_7640_() {
		return null;
	}

	public Component m_6157_(LivingEntity victim) {
		return Component.m_237110_("death.attack.generic", victim.m_5446_());
	}
}
