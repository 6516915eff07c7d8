package selbetor.item.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ComponentItemHandler;

/**
 * The unique item ticket's four slots, kept in the ticket stack's container component; the
 * chooser menu shows the four tools in them.
 */
public class UniqueItemTicketInventoryCapability extends ComponentItemHandler {
	public UniqueItemTicketInventoryCapability(ItemStack parent) {
		// Four slots, saved in the parent stack's CONTAINER component, so their contents stay with
		// that stack.
		super(parent, DataComponents.CONTAINER, 4);
	}
}
