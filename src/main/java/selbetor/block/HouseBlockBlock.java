package selbetor.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

/**
 * The block a bought building comes with; it does nothing of its own.
 */
public class HouseBlockBlock extends Block {
	/**
	 * Hardness 1 and blast resistance 10, like the computer parts. As a full block it hides its
	 * neighbours' faces.
	 */
	public HouseBlockBlock() {
		super(BlockBehaviour.Properties.of().strength(1f, 10f));
	}

	@Override
	public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
		// Always drops exactly one of itself, whatever breaks it.
		return Collections.singletonList(new ItemStack(this, 1));
	}
}
