// Stand-in for the game's launcher (net.minecraft.client.main.Main); not the game's code.
// It does the host's part and no more: loads the mod through the loader, makes a flat world
// (an integrated server and a client), puts a player in it, and reads the player's actions from
// standard input, one a line, printing what follows (chat, sounds, screens, entities).
// Options: --mods <id,id,...> marks other mods present (for the shops of those mods).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Main {
	public final MinecraftServer server;
	public final Minecraft client;

	private static final java.util.Set<String> OTHER_MODS = new java.util.HashSet<>();

	/** Loads the mod (once per run), marks exactly the given other mods present and starts a fresh world. */
	public Main(Collection<String> otherMods) throws Exception {
		for (String mod : OTHER_MODS)
			ModList.get().setLoaded(mod, false);
		OTHER_MODS.clear();
		OTHER_MODS.addAll(otherMods);
		for (String mod : otherMods)
			ModList.get().setLoaded(mod, true);
		ModLoader.load();
		server = new MinecraftServer();
		client = new Minecraft();
		GameProfile profile = new GameProfile(UUID.randomUUID(), "Player");
		server.runOnThread(() -> {
			ServerPlayer player = new ServerPlayer(server, server.overworld(), profile);
			player.setPos(0.5, 0, 0.5);
			player.connection = new Connection(player, client);
			server.getPlayerList().placeNewPlayer(player);
		});
		client.join(new ClientPacketListener(server, profile.getId()), profile);
		client.player.setPos(0.5, 0, 0.5);
		settle();
	}

	/** The server's copy of the launcher's player (it changes on respawn). */
	public ServerPlayer serverPlayer() {
		return server.getPlayerList().getPlayer(client.player.getUUID());
	}

	/** Lets the server and the client handle what they sent each other until both are quiet. */
	public void settle() {
		do {
			server.runOnThread(server::processInbox);
			client.processInbox();
		} while (server.hasPending() || client.hasPending());
	}

	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			server.runOnThread(server::tickServer);
			client.processInbox();
			client.tick();
			settle();
		}
	}

	/** Runs one action line; what it makes happen goes to the game log. */
	public void run(String line) {
		String[] w = line.trim().split("\\s+", 3);
		if (w[0].isEmpty())
			return;
		try {
			switch (w[0]) {
				case "give" -> give(w);
				case "select" -> select(Integer.parseInt(w[1]));
				case "place" -> onServer(sp -> place(sp, pos(line)));
				case "use" -> use(pos(line));
				case "useitem" -> useItem();
				case "release" -> {
					client.player.releaseUsingItem();
					client.getConnection().sendToServer(sp -> sp.releaseUsingItem());
				}
				case "click" -> click(w[1]);
				case "type" -> type(w[1], w.length > 2 ? w[2] : "");
				case "check" -> ((Checkbox) widget(w[1])).onPress();
				case "key" -> {
					if (client.screen != null)
						client.screen.keyPressed(Integer.parseInt(w[1]), 0, 0);
				}
				case "screen" -> printScreen();
				case "inv" -> printInventory();
				case "summon" -> summon(line);
				case "attack" -> onServer(this::attack);
				case "mine" -> onServer(sp -> mine(sp, pos(line)));
				case "tick" -> tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
				case "join" -> join(w[1]);
				default -> GameLog.add("[error] unknown action: " + w[0]);
			}
			settle();
		} catch (RuntimeException e) {
			GameLog.add("[error] " + e);
			settle();
		}
	}

	private void onServer(java.util.function.Consumer<ServerPlayer> work) {
		client.getConnection().sendToServer(work);
	}

	private static BlockPos pos(String line) {
		String[] w = line.trim().split("\\s+");
		return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
	}

	private void give(String[] w) {
		ResourceLocation id = ResourceLocation.parse(w[1]);
		Item item = BuiltInRegistries.ITEM.get(id);
		if (item == Items.AIR)
			throw new IllegalArgumentException("Unknown item " + id);
		int count = w.length > 2 ? Integer.parseInt(w[2]) : 1;
		onServer(sp -> {
			ItemHandlerHelper.giveItemToPlayer(sp, new ItemStack(item, count));
			GameLog.add("[give] " + count + " " + id);
		});
	}

	private void select(int slot) {
		client.player.getInventory().selected = slot;
		onServer(sp -> sp.getInventory().selected = slot);
	}

	private static void place(ServerPlayer sp, BlockPos pos) {
		ItemStack stack = sp.getMainHandItem();
		if (!(stack.getItem() instanceof BlockItem blockItem))
			throw new IllegalStateException("Not holding a block");
		if (!sp.level().getBlockState(pos).isAir())
			throw new IllegalStateException("Something is already at " + pos);
		// The block goes in as its default state, set straight into the level. The game places
		// blocks through the held item's use, which picks a placement state and plays the placing
		// sound, and none of that happens here.
		sp.level().setBlock(pos, blockItem.getBlock().defaultBlockState(), 3);
		stack.consume(1, sp);
		GameLog.add("[block] " + blockItem.getBlock() + " placed at " + pos);
	}

	/** Right-click on a block: the block's own use with the item, then without it, then the item's; client first, then server. */
	private void use(BlockPos pos) {
		interact(client.player, client.level, pos);
		onServer(sp -> interact(sp, sp.level(), pos));
	}

	private static void interact(Player p, Level level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		ItemStack stack = p.getMainHandItem();
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
		// Unlike the game's right-click handling, nothing here looks at sneaking or at an item
		// cooldown. In the game, sneaking with an item in hand skips both block uses, and a
		// cooldown blocks useOn.
		ItemInteractionResult r = Block.Calls.useItemOn(stack, state, level, pos, p, InteractionHand.MAIN_HAND, hit);
		if (r.consumesAction())
			return;
		if (r == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && Block.Calls.useWithoutItem(state, level, pos, p, hit).consumesAction())
			return;
		if (!stack.isEmpty())
			stack.useOn(new UseOnContext(p, InteractionHand.MAIN_HAND, hit));
	}

	private void useItem() {
		useItem(client.player, client.level);
		onServer(sp -> useItem(sp, sp.level()));
	}

	private static void useItem(Player p, Level level) {
		ItemStack stack = p.getMainHandItem();
		if (p.getCooldowns().isOnCooldown(stack.getItem()))
			return;
		InteractionResultHolder<ItemStack> r = stack.use(level, p, InteractionHand.MAIN_HAND);
		if (r.getObject() != stack)
			p.setItemInHand(InteractionHand.MAIN_HAND, r.getObject());
	}

	private Object widget(String name) {
		Screen screen = client.screen;
		if (screen == null)
			throw new IllegalStateException("No screen is open");
		for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(screen);
			} catch (NoSuchFieldException e) {
				// look further up
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException("No widget " + name + " on " + screen.getClass().getSimpleName());
	}

	private void click(String name) {
		Object w = widget(name);
		if (!(w instanceof Button button) || !button.isActive())
			throw new IllegalStateException(name + " cannot be clicked");
		button.onPress();
	}

	private void type(String name, String text) {
		EditBox box = (EditBox) widget(name);
		if (!box.isActive())
			throw new IllegalStateException(name + " cannot be typed in");
		box.setValue(text);
	}

	private void printScreen() {
		Screen screen = client.screen;
		if (screen == null) {
			GameLog.add("(no screen)");
			return;
		}
		StringBuilder sb = new StringBuilder("== ").append(screen.getClass().getSimpleName()).append('\n');
		GuiGraphics g = new GuiGraphics();
		screen.render(g, 0, 0, 0);
		for (String s : g.drawn)
			sb.append("  ").append(s).append('\n');
		for (Class<?> c = screen.getClass(); c != Screen.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (!AbstractWidget.class.isAssignableFrom(f.getType()))
					continue;
				try {
					f.setAccessible(true);
					AbstractWidget wgt = (AbstractWidget) f.get(screen);
					if (wgt == null)
						continue;
					sb.append("  [").append(f.getName()).append(']');
					if (!wgt.visible)
						sb.append(" hidden");
					if (wgt instanceof EditBox box)
						sb.append(" = \"").append(box.getValue()).append('"');
					if (wgt instanceof Checkbox box)
						sb.append(box.selected() ? " checked" : " unchecked");
					sb.append('\n');
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		if (screen instanceof AbstractContainerScreen<?> acs)
			for (Slot slot : acs.getMenu().slots)
				if (slot.hasItem())
					sb.append("  slot ").append(slot.getContainerSlot()).append(": ").append(slot.getItem()).append('\n');
		GameLog.add(sb.toString().stripTrailing());
	}

	private void printInventory() {
		StringBuilder sb = new StringBuilder("== inventory");
		var inv = client.player.getInventory();
		for (int i = 0; i < inv.getContainerSize(); i++)
			if (!inv.getItem(i).isEmpty())
				sb.append("\n  ").append(i == inv.selected ? "*" : " ").append(i).append(": ").append(inv.getItem(i));
		GameLog.add(sb.toString());
	}

	private void summon(String line) {
		String[] w = line.trim().split("\\s+");
		EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(w[1]));
		if (type == null)
			throw new IllegalArgumentException("Unknown entity " + w[1]);
		double x = Double.parseDouble(w[2]), y = Double.parseDouble(w[3]), z = Double.parseDouble(w[4]);
		onServer(sp -> {
			Entity e = type.create(sp.level());
			e.setPos(x, y, z);
			sp.level().addFreshEntity(e);
		});
	}

	private void attack(ServerPlayer sp) {
		LivingEntity target = null;
		// Picks the living non-player entity nearest the player anywhere in the level, with no
		// reach or sight check. The game attacks only the entity the player is aiming at.
		for (Entity e : sp.level().getEntities())
			if (e instanceof LivingEntity le && !(e instanceof Player) && (target == null || e.distanceToSqr(sp.getX(), sp.getY(), sp.getZ()) < target.distanceToSqr(sp.getX(), sp.getY(), sp.getZ())))
				target = le;
		if (target == null)
			throw new IllegalStateException("Nothing to attack");
		sp.attack(target);
		GameLog.add("[attack] " + target + " health " + target.getHealth() + " effects " + target.getActiveEffectsMap().values());
	}

	private static void mine(ServerPlayer sp, BlockPos pos) {
		ServerLevel level = sp.serverLevel();
		BlockState state = level.getBlockState(pos);
		ItemStack tool = sp.getMainHandItem();
		if (state.isAir())
			throw new IllegalStateException("Nothing to break at " + pos);
		if (state.getDestroySpeed() < 0 && !sp.isCreative())
			throw new IllegalStateException(state + " cannot be broken");
		ItemStack toolBefore = tool.copy();
		// The block's removal hook is called directly and each drop is spawned as an item entity
		// at the exact block centre. The game instead goes through the block's own player-destroy
		// step, which this skips.
		if (state.getBlock().onDestroyedByPlayer(state, level, pos, sp, true, FluidState.EMPTY)) {
			GameLog.add("[block] " + state + " broken at " + pos);
			tool.mineBlock(level, state, pos, sp);
			if (!sp.isCreative())
				for (ItemStack drop : Block.Calls.getDrops(state, new LootParams.Builder(level, toolBefore)))
					level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, drop));
		}
	}

	private void join(String name) {
		GameProfile profile = new GameProfile(UUID.randomUUID(), name);
		server.runOnThread(() -> {
			ServerPlayer other = new ServerPlayer(server, server.overworld(), profile);
			other.setPos(2.5, 0, 0.5);
			other.connection = new Connection(other, null);
			server.getPlayerList().placeNewPlayer(other);
		});
		client.getConnection().addPlayerInfo(profile);
		client.level.addPlayer(new RemotePlayer(client.level, profile));
		GameLog.add("[join] " + name);
	}

	/** Lists what the mod registered, registry by registry, and its payload types. */
	private static void printRegistries(String modId) {
		List<net.minecraft.core.Registry<?>> registries = List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.BLOCK_ENTITY_TYPE,
				BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB, BuiltInRegistries.ATTACHMENT_TYPES);
		for (var registry : registries) {
			List<String> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(ResourceLocation::getPath).sorted().toList();
			System.out.println(registry.key().location().getPath() + " (" + ids.size() + "): " + String.join(", ", ids));
		}
		List<String> payloads = net.neoforged.neoforge.network.registration.NetworkRegistry.payloadTypes().stream().map(ResourceLocation::getPath).toList();
		System.out.println("payloads (" + payloads.size() + "): " + String.join(", ", payloads));
	}

	public static void main(String[] args) throws Exception {
		List<String> mods = new ArrayList<>();
		for (int i = 0; i < args.length; i++)
			if (args[i].equals("--mods") && i + 1 < args.length)
				mods.addAll(Arrays.asList(args[++i].split(",")));
		GameLog.setOutput(System.out);
		Main game = new Main(mods);
		printRegistries(ModLoader.modId());
		System.out.println("Loaded " + ModLoader.modId() + (mods.isEmpty() ? "" : " with " + mods) + ". Actions: give, select, place, use, useitem, release, click, type, check, key, screen, inv, summon, attack, mine, tick, join, quit");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
			if (!line.isBlank())
				System.out.println("> " + line.trim());
			game.run(line);
		}
		game.server.stop();
	}
}
