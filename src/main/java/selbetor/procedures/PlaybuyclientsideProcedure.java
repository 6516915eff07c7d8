package selbetor.procedures;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import selbetor.init.SelbeTorModSounds;

/**
 * Plays the "para" (money) sound at the buyer, on the buyer's own client only: the coin buttons run
 * their procedure locally too, so only that local run makes the sound.
 */
public class PlaybuyclientsideProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// On the server nothing plays; playLocalSound sounds on this client only and sends nothing
		// to others.
		if (world instanceof Level _level && _level.isClientSide())
			_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), SelbeTorModSounds.PARA.get(), SoundSource.NEUTRAL, 1, 1, false);
	}
}
