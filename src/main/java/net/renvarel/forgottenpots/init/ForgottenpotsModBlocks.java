/*
 * Registers the two pot blocks under the forgottenpots namespace through a Forge DeferredRegister;
 * PotGenProcedure reads both entries with get() to obtain their default states.
 */
package net.renvarel.forgottenpots.init;

import net.renvarel.forgottenpots.block.DrownedForgottenPotBlock;
import net.renvarel.forgottenpots.block.ForgottenPotBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ForgottenpotsModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "forgottenpots");
	/**
	 * The supplier builds a new block instance only when the registry fires, so get() is usable
	 * only after registration.
	 */
	public static final RegistryObject<Block> FORGOTTEN_POT = REGISTRY.register("forgotten_pot", () -> new ForgottenPotBlock());
	public static final RegistryObject<Block> DROWNED_FORGOTTEN_POT = REGISTRY.register("drowned_forgotten_pot", () -> new DrownedForgottenPotBlock());
}
