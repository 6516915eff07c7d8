package selbetor.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/**
 * Refills every player's daily shop allowances (PurshasegiveProcedure) when a new in-game day
 * begins, that is on the overworld tick whose day time is a multiple of 24000.
 */
@EventBusSubscriber
public class NewdaypurchasesProcedure {
	/**
	 * Runs after every level's tick; the check below keeps only the overworld.
	 */
	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		execute(event, event.getLevel());
	}

	/**
	 * Entry point without an event; the same day check applies.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		// Once per in-game day, in the overworld only, on the server
		if ((world instanceof Level _lvl ? _lvl.dimension()
				: world instanceof WorldGenLevel _wgl ? _wgl.getLevel().dimension() : Level.OVERWORLD) == Level.OVERWORLD
				&& !world.isClientSide() && world.dayTime() % 24000 == 0) {
			// The loop runs over a copy, so changes to the player list during the refill do not
			// affect it. If the day time skips past a multiple of 24000, that day gives no refill;
			// if it stands still on one, the refill runs every tick.
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				PurshasegiveProcedure.execute(entityiterator);
			}
		}
	}
}
