package selbetor.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import selbetor.SelbeTorMod;
import selbetor.init.SelbeTorModMenus;
import selbetor.network.SelbeTorModVariables;

/**
 * Plays one lotto round (lotto button 0). The stake comes from the "lottobet" field and the chosen
 * number 1 to 10 from "selectnumber". The marker okpos then runs over the ten numbers and stops
 * on a random one; a match pays 8 times the stake. lotting is the busy flag.
 */
public class LottoplayProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The stake and number are doubles, so a stake of 2.5 is accepted, while a number such as
		// 3.5 fails the whole-number test.
		double bet = 0;
		double number = 0;
		double stops = 0;
		// Text that does not parse counts as 0, so it is refused below.
		bet = new Object() {
			double convert(String s) {
				try {
					return Double.parseDouble(s.trim());
				} catch (Exception e) {
				}
				return 0;
			}
		}.convert((entity instanceof Player _plr0 && _plr0.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu0 ? _menu0.getMenuState(0, "lottobet", "") : ""));
		number = new Object() {
			double convert(String s) {
				try {
					return Double.parseDouble(s.trim());
				} catch (Exception e) {
				}
				return 0;
			}
		}.convert((entity instanceof Player _plr1 && _plr1.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu1 ? _menu1.getMenuState(0, "selectnumber", "") : ""));
		// A round starts only when the balance covers a stake above 0, no round is running and the
		// number is a whole number from 1 to 10; otherwise nothing happens.
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin >= bet && bet > 0 && !(entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).lotting && number >= 1
				&& number <= 10 && number == Math.floor(number)) {
			// The fields are overwritten by the status text, so the stake and number are kept here
			// for the result.
			final double _bet = bet;
			final double _number = number;
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// lotting is set before anything else, so a second press during the same round is
				// refused by the check above.
				_vars.lotting = true;
				_vars.syncPlayerVariables(entity);
			}
			{
				// The stake leaves the balance up front; only a win pays back.
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// With a balance of 50 and a stake of 10, 40 remains during the draw.
				_vars.Bakiyealltin = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin - _bet;
				_vars.syncPlayerVariables(entity);
			}
			{
				// The marker starts off the board, so the first step shows it on 1.
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.okpos = 0;
				_vars.syncPlayerVariables(entity);
			}
			// All tasks below are queued now, so each delay counts from this call, not from the
			// previous task.
			SelbeTorMod.queueServerWork(2, () -> {
				// If the player has left the lotto screen, the text update is skipped, but the
				// balance still changes.
				if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
					_menu.sendMenuStateUpdate(_player, 0, "lottobet", "DRAWING!!!", true);
			});
			// 0 to 9 extra slow steps after the fast phase. After 30 + stops steps from 0 the
			// marker is on 10 for stops 0, otherwise on stops, so each number is equally likely.
			stops = Math.floor(Math.random() * 10);
			{
				// Fast phase: 30 steps, one per tick, at delays 2 to 31 (three full turns).
				int _tick = 2;
				int _index = 0;
				while (_index < 30) {
					SelbeTorMod.queueServerWork(_tick, () -> {
						LottoplayProcedure.step(world, entity);
					});
					_tick = _tick + 1;
					_index++;
				}
				// Slow phase: stops steps, 4 ticks apart, at delays 34, 38, ...
				_tick = 34;
				_index = 0;
				// For stops 3 the slow steps fall at 34, 38 and 42; for stops 0 this loop queues
				// nothing.
				while (_index < (int) stops) {
					SelbeTorMod.queueServerWork(_tick, () -> {
						LottoplayProcedure.step(world, entity);
					});
					_tick = _tick + 4;
					_index++;
				}
			}
			// The result is read 10 ticks after the last possible slow step.
			SelbeTorMod.queueServerWork((int) (40 + stops * 4), () -> {
				// With stops 3 this runs at tick 52; with stops 0 at tick 40, nine ticks after the
				// last fast step at 31. Both sides are whole numbers, so the test is exact.
				if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).okpos == _number) {
					// The sound command runs at permission level 4 from the entity's position; @p
					// picks the player nearest that spot.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
								Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound minecraft:entity.player.levelup voice @p ~ ~ ~ 1 1");
					if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
						_menu.sendMenuStateUpdate(_player, 0, "lottobet", "YOU WIN!!!", true);
					{
						// Pays 8 × the stake: with a stake of 10 the balance, already lowered by
						// 10, rises by 80.
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Bakiyealltin = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin + _bet * 8;
						_vars.syncPlayerVariables(entity);
					}
				} else {
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
								Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3");
					if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
						_menu.sendMenuStateUpdate(_player, 0, "lottobet", "YOU LOSE!!!", true);
				}
				// The result stays on screen for 60 ticks, then the marker, the field and the busy
				// flag are cleared.
				SelbeTorMod.queueServerWork(60, () -> {
					{
						// A round holds lotting for 100 + 4 × stops ticks, 100 to 136, and no new
						// round can start before then.
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.okpos = 0;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.lotting = false;
						_vars.syncPlayerVariables(entity);
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
						_menu.sendMenuStateUpdate(_player, 0, "lottobet", "", true);
				});
			});
		}
	}

	/**
	 * Moves the marker one number on (10 wraps to 1) with a click sound.
	 */
	private static void step(LevelAccessor world, Entity entity) {
		// Values up to 9 move up by one; 10 or anything above wraps to 1, so ten steps make one
		// full turn.
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).okpos <= 9) {
			SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
			_vars.okpos = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).okpos + 1;
			_vars.syncPlayerVariables(entity);
		} else {
			SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
			_vars.okpos = 1;
			_vars.syncPlayerVariables(entity);
		}
		// Every step clicks, so the fast phase clicks once per tick.
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "",
					Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound minecraft:ui.button.click voice @p ~ ~ ~ 0.5 2");
	}
}
