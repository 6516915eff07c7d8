// Stand-in for the game's Commands (net.minecraft.commands); not the game's code.
// Runs the commands the mod issues and records every command line it is given:
// playsound (heard by the player nearest the source) and data merge block (the block entity's items).
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public class Commands {
	private final List<String> history = new ArrayList<>();

	public synchronized List<String> history() {
		return List.copyOf(history);
	}

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		String line = command.startsWith("/") ? command.substring(1) : command;
		synchronized (this) {
			history.add(line);
		}
		String[] words = line.trim().split("\\s+", 5);
		try {
			if (words[0].equals("playsound"))
				playSound(source, words);
			else if (line.startsWith("data merge block "))
				mergeBlock(source, line);
			else
				source.sendFailure(Component.literal("Unknown command: " + words[0]));
		} catch (RuntimeException e) {
			source.sendFailure(Component.literal(e.getMessage()));
		}
	}

	/**
	 * Logs the sound id for the nearest player; the source category, volume and pitch words are
	 * ignored.
	 */
	private static void playSound(CommandSourceStack source, String[] words) {
		if (words.length < 4 || !words[3].equals("@p"))
			throw new IllegalArgumentException("Unsupported playsound target");
		Vec3 pos = source.getPosition();
		ServerPlayer player = source.getLevel().nearestPlayer(pos.x, pos.y, pos.z);
		if (player != null)
			player.logSound(words[1]);
	}

	private static void mergeBlock(CommandSourceStack source, String line) {
		String[] words = line.split("\\s+", 7);
		if (!words[3].equals("~") || !words[4].equals("~") || !words[5].equals("~"))
			throw new IllegalArgumentException("Only ~ ~ ~ is supported");
		Vec3 pos = source.getPosition();
		ServerLevel level = source.getLevel();
		BlockEntity be = level.getBlockEntity(BlockPos.containing(pos.x, pos.y, pos.z));
		if (be == null)
			throw new IllegalArgumentException("The target block is not a block entity");
		CompoundTag merged = be.saveWithoutMetadata(level.registryAccess()).merge(TagParser.parseTag(words[6]));
		be.loadWithComponents(merged, level.registryAccess());
		be.setChanged();
	}
}
