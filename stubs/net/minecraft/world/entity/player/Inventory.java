// Stand-in for the game's Inventory (net.minecraft.world.entity.player); not the game's code.
// 36 main slots (0-8 the hotbar), 4 armour slots (36-39) and the off hand (40).
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
	public int selected;
	public final Player player;

	public Inventory(Player player) {
		this.player = player;
	}

	public ItemStack getSelected() {
		return items.get(selected);
	}

	/** Puts the stack in: first onto like stacks, then into empty main slots; what fits leaves the stack. */
	public boolean add(ItemStack stack) {
		// The game first stacks onto the selected and off-hand slots; this tries only main slots,
		// in index order.
		if (stack.isEmpty())
			return false;
		for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
			for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
				ItemStack here = items.get(i);
				if (pass == 0 && !here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack) && here.getCount() < here.getMaxStackSize()) {
					int n = Math.min(stack.getCount(), here.getMaxStackSize() - here.getCount());
					here.grow(n);
					stack.shrink(n);
				} else if (pass == 1 && here.isEmpty()) {
					int n = Math.min(stack.getCount(), stack.getMaxStackSize());
					items.set(i, stack.copyWithCount(n));
					stack.shrink(n);
				}
			}
		}
		return stack.isEmpty();
	}

	public boolean contains(Predicate<ItemStack> predicate) {
		for (NonNullList<ItemStack> list : compartments)
			for (ItemStack stack : list)
				if (!stack.isEmpty() && predicate.test(stack))
					return true;
		return false;
	}

	/** True if a stack of the same item with the same components is anywhere in the inventory. */
	public boolean contains(ItemStack stack) {
		for (NonNullList<ItemStack> list : compartments)
			for (ItemStack here : list)
				if (!here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack))
					return true;
		return false;
	}

	public int countItem(net.minecraft.world.item.Item item) {
		int n = 0;
		for (int i = 0; i < getContainerSize(); i++)
			if (getItem(i).is(item))
				n += getItem(i).getCount();
		return n;
	}

	/** Removes up to maxCount matching items (0 only counts; -1 removes all) and gives the number found. */
	public int clearOrCountMatchingItems(Predicate<ItemStack> predicate, int maxCount, Container craftSlots) {
		int found = 0;
		boolean count = maxCount == 0;
		for (int i = 0; i < getContainerSize() + craftSlots.getContainerSize(); i++) {
			Container c = i < getContainerSize() ? this : craftSlots;
			int slot = i < getContainerSize() ? i : i - getContainerSize();
			ItemStack stack = c.getItem(slot);
			if (stack.isEmpty() || !predicate.test(stack))
				continue;
			int n = count || maxCount < 0 ? stack.getCount() : Math.min(maxCount - found, stack.getCount());
			found += n;
			if (!count) {
				stack.shrink(n);
				if (stack.isEmpty())
					c.setItem(slot, ItemStack.EMPTY);
			}
			if (maxCount > 0 && found >= maxCount)
				break;
		}
		return found;
	}

	private NonNullList<ItemStack> listFor(int slot) {
		return slot < 36 ? items : slot < 40 ? armor : offhand;
	}

	private int indexFor(int slot) {
		return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
	}

	@Override
	public int getContainerSize() {
		return 41;
	}

	@Override
	public boolean isEmpty() {
		return !contains(s -> true);
	}

	@Override
	public ItemStack getItem(int slot) {
		return slot >= 0 && slot < 41 ? listFor(slot).get(indexFor(slot)) : ItemStack.EMPTY;
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		return ContainerHelper.removeItem(listFor(slot), indexFor(slot), amount);
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		return ContainerHelper.takeItem(listFor(slot), indexFor(slot));
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		listFor(slot).set(indexFor(slot), stack);
	}

	@Override
	public void clearContent() {
		compartments.forEach(NonNullList::clear);
	}

	/** Ticks every stack the player carries, as the game does each player tick. */
	public void tick() {
		for (int i = 0; i < getContainerSize(); i++)
			getItem(i).inventoryTick(player.level(), player, i, i == selected);
	}

	/** Makes this inventory hold copies of the other's stacks (the game's inventory sync). */
	public void replaceWith(Inventory other) {
		for (int i = 0; i < getContainerSize(); i++) {
			ItemStack theirs = other.getItem(i), mine = getItem(i);
			if (!ItemStack.matches(theirs, mine))
				setItem(i, theirs.copy());
		}
		selected = other.selected;
	}
}
