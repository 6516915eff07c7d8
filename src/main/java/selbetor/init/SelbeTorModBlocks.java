/*
 * Declares a deferred block register and five block holders, each id string becoming the registry
 * path under the namespace. Holders resolve to block instances only once registration runs, so
 * get() on them is only valid after that.
 */
package selbetor.init;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

import selbetor.block.BilgisayarBlock;
import selbetor.block.HouseBlockBlock;
import selbetor.block.MonitorblockBlock;
import selbetor.block.MonitorkeyboardBlock;
import selbetor.block.MonitorkeyboardmouseBlock;

public class SelbeTorModBlocks {
	/**
	 * Every block lives under the semji_net namespace; SelbeTorModItems reuses these ids for the
	 * block items.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("semji_net");
	/**
	 * Constructor references are suppliers, so each block is built when registration fires rather
	 * than when this class loads.
	 */
	public static final DeferredBlock<Block> BILGISAYAR = REGISTRY.register("bilgisayar", BilgisayarBlock::new);
	public static final DeferredBlock<Block> MONITORBLOCK = REGISTRY.register("monitorblock", MonitorblockBlock::new);
	public static final DeferredBlock<Block> MONITORKEYBOARD = REGISTRY.register("monitorkeyboard", MonitorkeyboardBlock::new);
	public static final DeferredBlock<Block> MONITORKEYBOARDMOUSE = REGISTRY.register("monitorkeyboardmouse", MonitorkeyboardmouseBlock::new);
	public static final DeferredBlock<Block> HOUSE_BLOCK = REGISTRY.register("house_block", HouseBlockBlock::new);
}
