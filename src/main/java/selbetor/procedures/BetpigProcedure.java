/*
 * Runs one bet-and-race round for an entity, using the PlayerVariables attached to it as the state
 * that every scheduled step reads and writes. The stake is read as text from the "horsebet" field
 * of the player's open menu and checked against Bakiyealltin and the racing flag. It is then taken
 * from Bakiyealltin and stored in Racebet before anything is scheduled. One Math.random roll picks
 * one of five scripted races, each a chain of nested queueServerWork tasks that step five position
 * fields toward 6, play sounds and write status text back into the same menu field. Only the race
 * in which Pigpos reaches 6 adds four times Racebet to Bakiyealltin, and every race ends with a
 * task that clears racing, Racebet and all positions.
 */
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
 * Has one static entry point and no fields, so any state that must last across ticks is kept in
 * the entity's PlayerVariables or in the variables captured by the scheduled lambdas.
 */
public class BetpigProcedure {
	/**
	 * Starts a round for entity and returns at once, before any stage has run; the race then plays
	 * out over later server ticks through queueServerWork. world and x, y, z are used only as the
	 * level and the point the sound commands run from, and every scheduled lambda captures them
	 * along with entity. Nothing happens unless the stake checks pass, so a call with no suitable
	 * open menu, an unreadable stake or a race already running leaves every variable untouched and
	 * queues nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Every later step reads entity's data, so a null entity ends the call before any variable
		// is touched or any task is queued.
		if (entity == null)
			return;
		// Holds the roll made after the stake is taken; the starting 0 is overwritten before it is
		// ever read.
		double random = 0;
		// All three tests must pass: Bakiyealltin must be at least the stake, the stake must be
		// above 0, and racing must be false. Example: with Bakiyealltin 50 and "10" in the field a
		// race starts, while "60" fails the first test and "0", "-5", "abc" or an empty field fail
		// the second. A NaN stake fails both comparisons, because any comparison with NaN is
		// false. The stake is parsed again each time it is needed rather than held in a local.
		if (((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin >= new Object() {
			// Each inline converter turns menu text into a number. The text is trimmed first, so "
			// 25 " gives 25.0, and any text that parseDouble rejects yields 0 instead of throwing.
			double convert(String s) {
				try {
					return Double.parseDouble(s.trim());
				} catch (Exception e) {
				}
				// Falling back to 0 means that a non-player entity, a menu that is not a
				// MenuAccessor, and non-numeric text all read as a stake of 0.
				return 0;
			}
		}.convert((entity instanceof Player _plr400 && _plr400.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu
				? _menu.getMenuState(0, "horsebet", "")
				: "")) && (new Object() {
					// Second read of the same field, for the sign test; it parses the same text as
					// the first read, so both tests see the same stake within this call.
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						// The 0 returned on a parse failure is exactly the value that fails the
						// "above 0" test, so unreadable text can never start a race.
						return 0;
					}
				}.convert((entity instanceof Player _plr436 && _plr436.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu
						? _menu.getMenuState(0, "horsebet", "")
						: "")) > 0 && !(entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).racing))) {
			{
				// Takes the stake before the race begins, so the amount is gone whether the race
				// is won or lost; only the winning race gives anything back. Example: Bakiyealltin
				// 50 with a stake of 10 leaves 40 here.
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// Bakiyealltin is re-read from the data rather than reused from the check, and the
				// stake is parsed a third time from the same text, so the amount subtracted equals
				// the amount that passed the balance test.
				_vars.Bakiyealltin = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin
						- new Object() {
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}.convert((entity instanceof Player _plr471 && _plr471.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu
								? _menu.getMenuState(0, "horsebet", "")
								: ""));
				// Every block in this method fetches the data again, sets one field and calls
				// syncPlayerVariables before the next block begins, so fields change one at a time
				// in the order written.
				_vars.syncPlayerVariables(entity);
			}
			{
				// The stake is kept in Racebet because the menu field is overwritten with status
				// text two ticks later; the payout in the winning race reads Racebet and never the
				// menu.
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// Fourth parse of the same field text, so Racebet equals the amount just
				// subtracted from Bakiyealltin; a stake of 10 stores 10.
				_vars.Racebet = new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert((entity instanceof Player _plr508 && _plr508.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu
						? _menu.getMenuState(0, "horsebet", "")
						: ""));
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// Setting racing to true makes the "not racing" test fail for every later call
				// until the reset task clears it, so one entity has at most one race running and
				// one stake held at a time.
				_vars.racing = true;
				_vars.syncPlayerVariables(entity);
			}
			// Two ticks after the call, writes "Race started!" into the same menu field the stake
			// was read from, replacing the stake text, and plays the start sound. This task fires
			// before the first position stage, which every branch queues with a delay of 4.
			SelbeTorMod.queueServerWork(2, () -> {
				// The status text is sent only while the player still has a MenuAccessor menu
				// open; if it has been closed the message is skipped but the rest of the round
				// goes on.
				if (entity instanceof Player _plr561 && _plr561.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
					_menu.sendMenuStateUpdate(_plr561, 0, "horsebet", "Race started!", true);
				// Sound commands run only on a ServerLevel; on any other LevelAccessor the
				// variable changes still happen but no sound is played. The source sits at x, y, z
				// with permission level 4 and suppressed output, so "~ ~ ~" means that point and
				// "@p" picks the player nearest it, not necessarily entity.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							("playsound semji_net:start voice @p ~ ~ ~"));
			});
			// Each roll plays a fixed race; only the 0.6-0.8 roll lets the pig finish first
			random = Math.random();
			// Rolls below 0.2 run the race in which Horsepos reaches 6. Math.random returns values
			// in [0, 1), so each of the five branches covers a band 0.2 wide and is taken one time
			// in five; with a 4x payout on one band, the expected return is 0.2 × 4 = 0.8 of the
			// stake.
			if (random < 0.2) {
				// First stage, 4 ticks after the call: every position goes from 0 to 1. Each later
				// stage is queued only from inside the one before, so its delay of 32 adds to the
				// earlier ones: stages run at 4, 36, 68, 100, 132 and 164 ticks, and the reset at
				// 264. The same timing holds in all five branches.
				SelbeTorMod.queueServerWork(4, () -> {
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Horsepos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Cowpos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Sheeppos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Pigpos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Chickenpos = 1;
						_vars.syncPlayerVariables(entity);
					}
					// Each stage plays the running sound once, after its five position changes and
					// before queueing the next stage.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("playsound semji_net:running voice @p ~ ~ ~"));
					// Stage two, tick 36: Horse 2, Cow 2, Sheep 1, Pig 2, Chicken 2.
					SelbeTorMod.queueServerWork(32, () -> {
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Horsepos = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Cowpos = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Sheeppos = 1;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Pigpos = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Chickenpos = 2;
							_vars.syncPlayerVariables(entity);
						}
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("playsound semji_net:running voice @p ~ ~ ~"));
						// Stage three, tick 68: Horse 3, Cow 3, Sheep 2, Pig stays at 2, Chicken
						// 3.
						SelbeTorMod.queueServerWork(32, () -> {
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Horsepos = 3;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Cowpos = 3;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Sheeppos = 2;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Pigpos = 2;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Chickenpos = 3;
								_vars.syncPlayerVariables(entity);
							}
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										("playsound semji_net:running voice @p ~ ~ ~"));
							// Stage four, tick 100: Horse 4, Cow 4, Sheep 3, Pig 3, Chicken 3;
							// horse and cow share the lead.
							SelbeTorMod.queueServerWork(32, () -> {
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Horsepos = 4;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Cowpos = 4;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Sheeppos = 3;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Pigpos = 3;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Chickenpos = 3;
									_vars.syncPlayerVariables(entity);
								}
								if (world instanceof ServerLevel _level)
									_level.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
													.withSuppressedOutput(),
											("playsound semji_net:running voice @p ~ ~ ~"));
								// Stage five, tick 132: Horse 5, Cow 4, Sheep 4, Pig 4, Chicken 4,
								// so Horsepos is one ahead of every other field.
								SelbeTorMod.queueServerWork(32, () -> {
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Horsepos = 5;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Cowpos = 4;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Sheeppos = 4;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Pigpos = 4;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Chickenpos = 4;
										_vars.syncPlayerVariables(entity);
									}
									if (world instanceof ServerLevel _level)
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
														.withSuppressedOutput(),
												("playsound semji_net:running voice @p ~ ~ ~"));
									// Final stage, tick 164: Horsepos alone reaches 6 while the
									// others reach 5, so the pig does not finish first and this
									// branch pays nothing.
									SelbeTorMod.queueServerWork(32, () -> {
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Horsepos = 6;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Cowpos = 5;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Sheeppos = 5;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Pigpos = 5;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Chickenpos = 5;
											_vars.syncPlayerVariables(entity);
										}
										// Plays the cat sound at volume 1 and pitch 0.3 as the
										// losing cue; performPrefixedCommand accepts the leading
										// slash on this command string.
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
															.withSuppressedOutput(),
													("/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3"));
										// The losing text goes into the menu field. Bakiyealltin
										// is not changed here because the stake was already taken
										// at the start, so a lost stake of 10 leaves the 40 from
										// that step.
										if (entity instanceof Player _plr2515 && _plr2515.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
											_menu.sendMenuStateUpdate(_plr2515, 0, "horsebet", "YOU LOSE !!!", true);
										// Reset, 100 ticks after the finish: racing goes false
										// first, then Racebet and each position go to 0, and last
										// the menu field is emptied.
										SelbeTorMod.queueServerWork(100, () -> {
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												// Clearing racing is what lets this entity start
												// another round; until this task runs, every call
												// fails the start checks even with a valid stake.
												_vars.racing = false;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												// Racebet returns to 0, so a stored stake never
												// lasts past its own round.
												_vars.Racebet = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												// The five positions return to 0, the value they
												// held before the first stage set them to 1.
												_vars.Horsepos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Cowpos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Sheeppos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Pigpos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Chickenpos = 0;
												_vars.syncPlayerVariables(entity);
											}
											// Empties the menu field; a new stake must be written
											// into it before another call can pass the checks,
											// since an empty field parses to 0.
											if (entity instanceof Player _plr2689 && _plr2689.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
												_menu.sendMenuStateUpdate(_plr2689, 0, "horsebet", "", true);
										});
									});
								});
							});
						});
					});
				});
			} else if (random < 0.4) {
				// Rolls from 0.2 up to below 0.4 run the race in which Cowpos reaches 6; its first
				// stage again sets every position to 1 at tick 4.
				SelbeTorMod.queueServerWork(4, () -> {
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Horsepos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Cowpos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Sheeppos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Pigpos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Chickenpos = 1;
						_vars.syncPlayerVariables(entity);
					}
					// The running sound follows the five position changes, as in every stage.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("playsound semji_net:running voice @p ~ ~ ~"));
					// Stage two: Horse 2, Cow stays at 1, Sheep 2, Pig 2, Chicken 2, so the
					// eventual winner starts this race behind.
					SelbeTorMod.queueServerWork(32, () -> {
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Horsepos = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Cowpos = 1;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Sheeppos = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Pigpos = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Chickenpos = 2;
							_vars.syncPlayerVariables(entity);
						}
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("playsound semji_net:running voice @p ~ ~ ~"));
						// Stage three: Horse stays at 2, Cow 3, Sheep 3, Pig 3, Chicken 3.
						SelbeTorMod.queueServerWork(32, () -> {
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Horsepos = 2;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Cowpos = 3;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Sheeppos = 3;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Pigpos = 3;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Chickenpos = 3;
								_vars.syncPlayerVariables(entity);
							}
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										("playsound semji_net:running voice @p ~ ~ ~"));
							// Stage four: Horse 3, Cow 4, Sheep 3, Pig 4, Chicken 3; cow and pig
							// share the lead.
							SelbeTorMod.queueServerWork(32, () -> {
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Horsepos = 3;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Cowpos = 4;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Sheeppos = 3;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Pigpos = 4;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Chickenpos = 3;
									_vars.syncPlayerVariables(entity);
								}
								if (world instanceof ServerLevel _level)
									_level.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
													.withSuppressedOutput(),
											("playsound semji_net:running voice @p ~ ~ ~"));
								// Stage five: Horse 4, Cow 5, Sheep 4, Pig stays at 4, Chicken 4.
								SelbeTorMod.queueServerWork(32, () -> {
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Horsepos = 4;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Cowpos = 5;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Sheeppos = 4;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Pigpos = 4;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Chickenpos = 4;
										_vars.syncPlayerVariables(entity);
									}
									if (world instanceof ServerLevel _level)
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
														.withSuppressedOutput(),
												("playsound semji_net:running voice @p ~ ~ ~"));
									// Final stage: Cowpos alone reaches 6 and the others reach 5,
									// a losing finish for the pig bet.
									SelbeTorMod.queueServerWork(32, () -> {
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Horsepos = 5;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Cowpos = 6;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Sheeppos = 5;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Pigpos = 5;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Chickenpos = 5;
											_vars.syncPlayerVariables(entity);
										}
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
															.withSuppressedOutput(),
													("/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3"));
										// Loss path: only the text changes, and Bakiyealltin keeps
										// the value it had after the stake was taken.
										if (entity instanceof Player _plr3504 && _plr3504.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
											_menu.sendMenuStateUpdate(_plr3504, 0, "horsebet", "YOU LOSE!!!", true);
										// The same reset as every branch, 100 ticks after the
										// finish: racing, Racebet and all positions back to 0,
										// then the menu field emptied.
										SelbeTorMod.queueServerWork(100, () -> {
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												// racing goes false before any other field, so a new
												// call made in this tick could pass the racing test
												// even while the other fields are still being
												// cleared.
												_vars.racing = false;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Racebet = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Horsepos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Cowpos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Sheeppos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Pigpos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Chickenpos = 0;
												_vars.syncPlayerVariables(entity);
											}
											// Skipped if the player no longer has the menu open;
											// the variables are reset either way.
											if (entity instanceof Player _plr3678 && _plr3678.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
												_menu.sendMenuStateUpdate(_plr3678, 0, "horsebet", "", true);
										});
									});
								});
							});
						});
					});
				});
			} else if (random < 0.6) {
				// Rolls from 0.4 up to below 0.6 run the race in which Sheeppos reaches 6; the
				// first stage sets every position to 1.
				SelbeTorMod.queueServerWork(4, () -> {
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Horsepos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Cowpos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Sheeppos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Pigpos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Chickenpos = 1;
						_vars.syncPlayerVariables(entity);
					}
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("playsound semji_net:running voice @p ~ ~ ~"));
					// Stage two: Horse 2, Cow stays at 1, Sheep 2, Pig 2, Chicken 2.
					SelbeTorMod.queueServerWork(32, () -> {
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Horsepos = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Cowpos = 1;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Sheeppos = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Pigpos = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Chickenpos = 2;
							_vars.syncPlayerVariables(entity);
						}
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("playsound semji_net:running voice @p ~ ~ ~"));
						// Stage three: Horse 3, Cow 2, Sheep 3, Pig 3, Chicken stays at 2.
						SelbeTorMod.queueServerWork(32, () -> {
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Horsepos = 3;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Cowpos = 2;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Sheeppos = 3;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Pigpos = 3;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Chickenpos = 2;
								_vars.syncPlayerVariables(entity);
							}
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										("playsound semji_net:running voice @p ~ ~ ~"));
							// Stage four: Horse 4, Cow 3, Sheep 4, Pig 4, Chicken 3; horse, sheep
							// and pig are level.
							SelbeTorMod.queueServerWork(32, () -> {
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Horsepos = 4;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Cowpos = 3;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Sheeppos = 4;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Pigpos = 4;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Chickenpos = 3;
									_vars.syncPlayerVariables(entity);
								}
								if (world instanceof ServerLevel _level)
									_level.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
													.withSuppressedOutput(),
											("playsound semji_net:running voice @p ~ ~ ~"));
								// Stage five: Horse stays at 4, Cow 4, Sheep 5, Pig 5, Chicken 4;
								// the pig is level with the leader one stage before the end.
								SelbeTorMod.queueServerWork(32, () -> {
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Horsepos = 4;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Cowpos = 4;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Sheeppos = 5;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Pigpos = 5;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Chickenpos = 4;
										_vars.syncPlayerVariables(entity);
									}
									if (world instanceof ServerLevel _level)
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
														.withSuppressedOutput(),
												("playsound semji_net:running voice @p ~ ~ ~"));
									// Final stage: Sheeppos reaches 6 while Pigpos stays at 5 with
									// the rest, so this branch also ends without a payout.
									SelbeTorMod.queueServerWork(32, () -> {
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Horsepos = 5;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Cowpos = 5;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Sheeppos = 6;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Pigpos = 5;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Chickenpos = 5;
											_vars.syncPlayerVariables(entity);
										}
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
															.withSuppressedOutput(),
													("/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3"));
										// Loss text; as in the other losing branches, no value is
										// added to Bakiyealltin.
										if (entity instanceof Player _plr4492 && _plr4492.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
											_menu.sendMenuStateUpdate(_plr4492, 0, "horsebet", "YOU LOSE!!!", true);
										// Reset after 100 more ticks, in the same order as the
										// other branches.
										SelbeTorMod.queueServerWork(100, () -> {
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.racing = false;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Racebet = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Horsepos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Cowpos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Sheeppos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Pigpos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Chickenpos = 0;
												_vars.syncPlayerVariables(entity);
											}
											// Empties the menu field as the last step of the
											// round.
											if (entity instanceof Player _plr4666 && _plr4666.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
												_menu.sendMenuStateUpdate(_plr4666, 0, "horsebet", "", true);
										});
									});
								});
							});
						});
					});
				});
			} else if (random < 0.8) {
				// Rolls from 0.6 up to below 0.8 run the only race in which Pigpos reaches 6, and
				// the only branch that changes Bakiyealltin after the start.
				SelbeTorMod.queueServerWork(4, () -> {
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Horsepos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Cowpos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Sheeppos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Pigpos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Chickenpos = 1;
						_vars.syncPlayerVariables(entity);
					}
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("playsound semji_net:running voice @p ~ ~ ~"));
					// Stage two: Horse stays at 1, Cow 2, Sheep 2, Pig 2, Chicken stays at 1.
					SelbeTorMod.queueServerWork(32, () -> {
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Horsepos = 1;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Cowpos = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Sheeppos = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Pigpos = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Chickenpos = 1;
							_vars.syncPlayerVariables(entity);
						}
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("playsound semji_net:running voice @p ~ ~ ~"));
						// Stage three: Horse 2, Cow 3, Sheep 3, Pig 3, Chicken 2.
						SelbeTorMod.queueServerWork(32, () -> {
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Horsepos = 2;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Cowpos = 3;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Sheeppos = 3;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Pigpos = 3;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Chickenpos = 2;
								_vars.syncPlayerVariables(entity);
							}
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										("playsound semji_net:running voice @p ~ ~ ~"));
							// Stage four: Horse 3, Cow 4, Sheep stays at 3, Pig 4, Chicken 3; cow
							// and pig lead.
							SelbeTorMod.queueServerWork(32, () -> {
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Horsepos = 3;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Cowpos = 4;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Sheeppos = 3;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Pigpos = 4;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Chickenpos = 3;
									_vars.syncPlayerVariables(entity);
								}
								if (world instanceof ServerLevel _level)
									_level.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
													.withSuppressedOutput(),
											("playsound semji_net:running voice @p ~ ~ ~"));
								// Stage five: Horse 4, Cow 5, Sheep 4, Pig 5, Chicken 4.
								SelbeTorMod.queueServerWork(32, () -> {
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Horsepos = 4;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Cowpos = 5;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Sheeppos = 4;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Pigpos = 5;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Chickenpos = 4;
										_vars.syncPlayerVariables(entity);
									}
									if (world instanceof ServerLevel _level)
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
														.withSuppressedOutput(),
												("playsound semji_net:running voice @p ~ ~ ~"));
									// Final stage: Pigpos alone reaches 6 and every other field
									// reaches 5.
									SelbeTorMod.queueServerWork(32, () -> {
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Horsepos = 5;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Cowpos = 5;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Sheeppos = 5;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Pigpos = 6;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Chickenpos = 5;
											_vars.syncPlayerVariables(entity);
										}
										// The winning cue is the level-up sound at default volume
										// and pitch, in place of the cat sound the losing branches
										// play.
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
															.withSuppressedOutput(),
													("playsound minecraft:entity.player.levelup voice @p ~ ~ ~"));
										// The win text is sent, if the menu is still open, in the
										// same tick as the payout below.
										if (entity instanceof Player _plr5481 && _plr5481.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
											_menu.sendMenuStateUpdate(_plr5481, 0, "horsebet", "YOU WIN!!!", true);
										{
											// Payout: four times Racebet is added to Bakiyealltin.
											// Example: 50 with a stake of 10 drops to 40 at the
											// start, then 40 + 10 × 4 = 80, a net gain of 30. This
											// must run before the reset, which zeroes Racebet; run
											// after it, the payout would be 0.
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Bakiyealltin = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin
													+ ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Racebet * 4);
											_vars.syncPlayerVariables(entity);
										}
										// Reset 100 ticks after the win, clearing racing, Racebet
										// and all positions and then emptying the menu field.
										SelbeTorMod.queueServerWork(100, () -> {
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.racing = false;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Racebet = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Horsepos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Cowpos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Sheeppos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Pigpos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Chickenpos = 0;
												_vars.syncPlayerVariables(entity);
											}
											if (entity instanceof Player _plr5794 && _plr5794.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
												_menu.sendMenuStateUpdate(_plr5794, 0, "horsebet", "", true);
										});
									});
								});
							});
						});
					});
				});
			} else {
				// Rolls from 0.8 up to below 1 run the race in which Chickenpos reaches 6; the
				// first stage sets every position to 1.
				SelbeTorMod.queueServerWork(4, () -> {
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Horsepos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Cowpos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Sheeppos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Pigpos = 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						_vars.Chickenpos = 1;
						_vars.syncPlayerVariables(entity);
					}
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("playsound semji_net:running voice @p ~ ~ ~"));
					// Stage two: Horse stays at 1, Cow 2, Sheep 2, Pig 2, Chicken 2.
					SelbeTorMod.queueServerWork(32, () -> {
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Horsepos = 1;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Cowpos = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Sheeppos = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Pigpos = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Chickenpos = 2;
							_vars.syncPlayerVariables(entity);
						}
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("playsound semji_net:running voice @p ~ ~ ~"));
						// Stage three: Horse 2, Cow 3, Sheep stays at 2, Pig stays at 2, Chicken
						// 3.
						SelbeTorMod.queueServerWork(32, () -> {
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Horsepos = 2;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Cowpos = 3;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Sheeppos = 2;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Pigpos = 2;
								_vars.syncPlayerVariables(entity);
							}
							{
								SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
								_vars.Chickenpos = 3;
								_vars.syncPlayerVariables(entity);
							}
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										("playsound semji_net:running voice @p ~ ~ ~"));
							// Stage four: Horse 3, Cow 4, Sheep 3, Pig 3, Chicken 4.
							SelbeTorMod.queueServerWork(32, () -> {
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Horsepos = 3;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Cowpos = 4;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Sheeppos = 3;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Pigpos = 3;
									_vars.syncPlayerVariables(entity);
								}
								{
									SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
									_vars.Chickenpos = 4;
									_vars.syncPlayerVariables(entity);
								}
								if (world instanceof ServerLevel _level)
									_level.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
													.withSuppressedOutput(),
											("playsound semji_net:running voice @p ~ ~ ~"));
								// Stage five: Horse 4, Cow 5, Sheep 4, Pig 5, Chicken 5; the pig
								// is level with the leaders here too.
								SelbeTorMod.queueServerWork(32, () -> {
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Horsepos = 4;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Cowpos = 5;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Sheeppos = 4;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Pigpos = 5;
										_vars.syncPlayerVariables(entity);
									}
									{
										SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
										_vars.Chickenpos = 5;
										_vars.syncPlayerVariables(entity);
									}
									if (world instanceof ServerLevel _level)
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
														.withSuppressedOutput(),
												("playsound semji_net:running voice @p ~ ~ ~"));
									// Final stage: Chickenpos alone reaches 6 while the pig stays
									// at 5 with the rest, a losing finish.
									SelbeTorMod.queueServerWork(32, () -> {
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Horsepos = 5;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Cowpos = 5;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Sheeppos = 5;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Pigpos = 5;
											_vars.syncPlayerVariables(entity);
										}
										{
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Chickenpos = 6;
											_vars.syncPlayerVariables(entity);
										}
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
															.withSuppressedOutput(),
													("/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3"));
										// Loss text only; Bakiyealltin keeps its post-stake value.
										if (entity instanceof Player _plr6518 && _plr6518.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
											_menu.sendMenuStateUpdate(_plr6518, 0, "horsebet", "YOU LOSE!!!", true);
										// Reset 100 ticks after the finish, the same steps in the
										// same order as the other four branches.
										SelbeTorMod.queueServerWork(100, () -> {
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.racing = false;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Racebet = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Horsepos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Cowpos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Sheeppos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Pigpos = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.Chickenpos = 0;
												_vars.syncPlayerVariables(entity);
											}
											// Empties the menu field, closing the round so that
											// only a fresh stake can start another.
											if (entity instanceof Player _plr6890 && _plr6890.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
												_menu.sendMenuStateUpdate(_plr6890, 0, "horsebet", "", true);
										});
									});
								});
							});
						});
					});
				});
			}
		}
	}
}
