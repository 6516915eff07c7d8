/*
 * Runs a betting race for the given entity: it reads a bet value from the player's open menu,
 * takes it from Bakiyealltin, and then plays out a pre-drawn outcome as a chain of delayed steps.
 * A single Math.random draw picks one of five equally likely scripts. Each script moves the fields
 * Horsepos, Cowpos, Sheeppos, Pigpos and Chickenpos through six steps until exactly one of them
 * reaches 6. All race state lives in the entity's PLAYER_VARIABLES attachment, and the racing flag
 * is set before the chain starts and cleared only in its last step, so no second race can start in
 * between. Only the script in which Chickenpos reaches 6 reports a win and credits four times
 * Racebet; the other four report a loss. Sounds are played through server commands at the call
 * position, and status text goes back through the menu accessor.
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
 * Holds no fields and is never instantiated. Everything a race needs is either read from the
 * entity's attachment or captured by the queued lambdas, so the chain keeps working after execute
 * has returned.
 */
public class BetchickenProcedure {
	/**
	 * x, y and z are used only as the position of the command source for the playsound commands,
	 * and world only to reach the server that runs them. entity is both where the bet value is
	 * read from and where every race field is stored. The method returns right after queuing the
	 * first steps; the visible race happens later in the queued work.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity leaves every field untouched, because every later step dereferences it.
		if (entity == null)
			return;
		// Holds the one draw that decides the outcome. The initial 0 is always overwritten before
		// the comparisons below read it.
		double random = 0;
		// All three conditions must hold to start: Bakiyealltin is at least the bet value, racing
		// is false, and the bet value is above zero. Example: Bakiyealltin 50 with menu text "10"
		// passes. Text "60", "0", "-5", "abc" or an empty value each fail, and the method then
		// changes nothing. If entity is not a Player, or its open menu is not a MenuAccessor, the
		// empty string is parsed, giving 0, and the guard fails.
		if (((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin >= new Object() {
			// Inline parser, repeated for each read of the bet value. It trims surrounding
			// whitespace, parses with Double.parseDouble, and swallows any exception so that the
			// caller always receives a number.
			double convert(String s) {
				try {
					// Double.parseDouble also accepts forms such as "2.5" or "1e1", so the bet
					// need not be a whole number. For example, " 10 " becomes 10 once it is
					// trimmed.
					return Double.parseDouble(s.trim());
				} catch (Exception e) {
				}
				// Reached when parsing throws, for example on "abc", on an empty string or on a
				// null argument. The returned 0 then fails the > 0 test below.
				return 0;
			}
		}.convert(
				entity instanceof Player _plr ? _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor accessor ? accessor.getMenuState(0, "horsebet", "") : "" : ""))
				&& !((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).racing)
				&& new Object() {
					// Second read of the same menu value, this time for the > 0 test. Without it,
					// a zero or negative bet would pass the >= comparison against Bakiyealltin.
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						// Returning 0 here covers both an unparseable value and a literal "0";
						// either way no race is started.
						return 0;
					}
				}.convert(
						entity instanceof Player _plr ? _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor accessor ? accessor.getMenuState(0, "horsebet", "") : "" : "") > 0) {
			{
				// Takes the bet off Bakiyealltin up front, before any step is shown. Example:
				// Bakiyealltin 50 and bet 10 gives 40. Because the guard just checked that
				// Bakiyealltin is at least the bet, a non-negative Bakiyealltin stays non-negative
				// after this subtraction.
				double _setval = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin - new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(
						entity instanceof Player _plr ? _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor accessor ? accessor.getMenuState(0, "horsebet", "") : "" : "");
				// Every field write in this method is followed at once by syncPlayerVariables on
				// the same entity. The same write-then-sync pair repeats for each field below, so
				// each change gets its own sync call.
				entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin = _setval;
				entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
			{
				// Records the bet in Racebet. The winning script reads it back at the last step,
				// 164 delay units after this call, to compute the payout, and the cleanup step
				// clears it.
				double _setval = new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(
						entity instanceof Player _plr ? _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor accessor ? accessor.getMenuState(0, "horsebet", "") : "" : "");
				// Within this method Racebet is written only here and at cleanup, so the payout is
				// based on exactly the value parsed in this call.
				entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Racebet = _setval;
				entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
			{
				// racing is set in the same call that tested it, so any further call before the
				// final cleanup fails the guard. This keeps one entity from running two chains at
				// once. The flag stays true until the last queued step of whichever script runs.
				boolean _setval = true;
				entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).racing = _setval;
				entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
			// After a delay of 2, the menu shows the start text and the start sound plays. This
			// lands before the first position step, which is queued below with a delay of 4.
			SelbeTorMod.queueServerWork(2, () -> {
				if (entity instanceof Player _plr) {
					// The message is sent only if the entity is a Player whose open menu
					// implements MenuAccessor at the moment the lambda runs; otherwise it is
					// skipped without error. The text is written under the same 0 and "horsebet"
					// arguments that the guard reads the bet with.
					if (_plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor accessor)
						accessor.sendMenuStateUpdate(_plr, 0, "horsebet", "Race started!", true);
				}
				// Commands need a ServerLevel; on any other LevelAccessor the sound is skipped
				// while the field changes still happen. The source sits at x, y, z with permission
				// level 4, no entity and suppressed output. As a result, @p resolves to the player
				// nearest that point, which is not necessarily entity.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							("playsound semji_net:start voice @p ~ ~ ~"));
			});
			// Math.random returns a value in [0, 1), so the five bands below, each 0.2 wide, are
			// equally likely. The outcome is fixed here, before any step runs, and the steps only
			// play it out.
			random = Math.random();
			// Band [0, 0.2): in this script Horsepos is the field that reaches 6, and it ends in a
			// loss.
			if (random < 0.2) {
				// Step one runs at delay 4 and sets all five fields to 1, the same as step one of
				// every script, then plays a running sound. Each later step is queued from inside
				// the step before it, so the delays add up along the chain: 4, 36, 68, 100, 132,
				// 164, then 264 for cleanup.
				SelbeTorMod.queueServerWork(4, () -> {
					{
						double _setval = 1;
						// Like the other position fields, it only moves between the whole numbers
						// 0 and 6 in this method.
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					// Same command source as the start sound; each step repeats it with its own
					// sound.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("playsound semji_net:running voice @p ~ ~ ~"));
					// Step two at cumulative delay 36 (4 + 32): Sheeppos stays at 1 while the
					// other four move to 2.
					SelbeTorMod.queueServerWork(32, () -> {
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 1;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
											.withSuppressedOutput(),
									("playsound semji_net:running voice @p ~ ~ ~"));
						// Step three at 68: Horsepos, Cowpos and Chickenpos move to 3, while
						// Sheeppos and Pigpos are at 2.
						SelbeTorMod.queueServerWork(32, () -> {
							{
								double _setval = 3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 2;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 2;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
												.withSuppressedOutput(),
										("playsound semji_net:running voice @p ~ ~ ~"));
							// Step four at 100: Horsepos and Cowpos move to 4, and the other three
							// are at 3.
							SelbeTorMod.queueServerWork(32, () -> {
								{
									double _setval = 4;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 4;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 3;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 3;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 3;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								if (world instanceof ServerLevel _level)
									_level.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
													.withSuppressedOutput(),
											("playsound semji_net:running voice @p ~ ~ ~"));
								// Step five at 132: Horsepos moves to 5 and the other four are at
								// 4, so Horsepos leads alone for the first time.
								SelbeTorMod.queueServerWork(32, () -> {
									{
										double _setval = 5;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 4;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 4;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 4;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 4;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									if (world instanceof ServerLevel _level)
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
														.withSuppressedOutput(),
												("playsound semji_net:running voice @p ~ ~ ~"));
									// Final step at 164: Horsepos reaches 6 while the others sit
									// at 5, so it is the only field at 6 in this script.
									SelbeTorMod.queueServerWork(32, () -> {
										{
											double _setval = 6;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										// Loss sound. performPrefixedCommand strips a leading
										// slash, so this command runs the same way as the
										// unprefixed ones above.
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
															.withSuppressedOutput(),
													("/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3"));
										// The loss text replaces whatever the menu state held.
										// Bakiyealltin is not changed on this path, so the amount
										// taken at the start stays taken.
										if (entity instanceof Player _plr) {
											if (_plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor accessor)
												accessor.sendMenuStateUpdate(_plr, 0, "horsebet", "YOU LOSE !!!", true);
										}
										// Cleanup runs 100 units later, at cumulative delay 264.
										// Until then racing stays true and the guard rejects new
										// races, so the result stays on screen for that span.
										SelbeTorMod.queueServerWork(100, () -> {
											{
												// Clearing racing is what lets the guard accept the
												// next call.
												boolean _setval = false;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).racing = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												// Racebet goes back to 0. The next race writes its
												// own value before anything reads it.
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Racebet = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												// All five position fields go to 0, below the 1 that
												// step one of every script assigns.
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											// Writing an empty string clears the result text,
											// again only if a MenuAccessor menu is still open.
											if (entity instanceof Player _plr) {
												if (_plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor accessor)
													accessor.sendMenuStateUpdate(_plr, 0, "horsebet", "", true);
											}
										});
									});
								});
							});
						});
					});
				});
			} else if (random < 0.4) {
				// Band [0.2, 0.4): in this script Cowpos reaches 6, and it ends in a loss. Step
				// one, at delay 4, matches every other script: all five fields set to 1 plus a
				// running sound.
				SelbeTorMod.queueServerWork(4, () -> {
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("playsound semji_net:running voice @p ~ ~ ~"));
					// Step two at 36: Cowpos stays at 1 while the rest move to 2, so the eventual
					// leader starts last.
					SelbeTorMod.queueServerWork(32, () -> {
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 1;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
											.withSuppressedOutput(),
									("playsound semji_net:running voice @p ~ ~ ~"));
						// Step three at 68: Horsepos stays at 2, while Cowpos jumps from 1 to 3 to
						// join Sheeppos, Pigpos and Chickenpos. This is a jump of two in one step.
						SelbeTorMod.queueServerWork(32, () -> {
							{
								double _setval = 2;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
												.withSuppressedOutput(),
										("playsound semji_net:running voice @p ~ ~ ~"));
							// Step four at 100: Cowpos and Pigpos move to 4, and the other three
							// are at 3.
							SelbeTorMod.queueServerWork(32, () -> {
								{
									double _setval = 3;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 4;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 3;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 4;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 3;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								if (world instanceof ServerLevel _level)
									_level.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
													.withSuppressedOutput(),
											("playsound semji_net:running voice @p ~ ~ ~"));
								// Step five at 132: Cowpos moves to 5 and the other four are at 4.
								SelbeTorMod.queueServerWork(32, () -> {
									{
										double _setval = 4;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 5;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 4;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 4;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 4;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									if (world instanceof ServerLevel _level)
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
														.withSuppressedOutput(),
												("playsound semji_net:running voice @p ~ ~ ~"));
									// Final step at 164: Cowpos reaches 6 while the others sit at
									// 5.
									SelbeTorMod.queueServerWork(32, () -> {
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 6;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										// Same loss sound as the other losing scripts; the leading
										// slash is stripped as above.
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
															.withSuppressedOutput(),
													("/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3"));
										// Loss text for this script. Bakiyealltin keeps the value
										// it had after the debit.
										if (entity instanceof Player _plr) {
											if (_plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor accessor)
												accessor.sendMenuStateUpdate(_plr, 0, "horsebet", "YOU LOSE!!!", true);
										}
										// Cleanup at cumulative delay 264, with the same writes as
										// the other scripts: racing false, Racebet and all
										// positions 0, and the menu text cleared.
										SelbeTorMod.queueServerWork(100, () -> {
											{
												boolean _setval = false;
												// Once this runs, the guard in execute can accept a
												// new race for this entity.
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).racing = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Racebet = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											// Clears the result text from the menu state if the
											// menu is still open.
											if (entity instanceof Player _plr) {
												if (_plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor accessor)
													accessor.sendMenuStateUpdate(_plr, 0, "horsebet", "", true);
											}
										});
									});
								});
							});
						});
					});
				});
			} else if (random < 0.6) {
				// Band [0.4, 0.6): in this script Sheeppos reaches 6, and it ends in a loss. Step
				// one sets all five fields to 1 at delay 4.
				SelbeTorMod.queueServerWork(4, () -> {
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("playsound semji_net:running voice @p ~ ~ ~"));
					// Step two at 36 uses the same values as step two of the Cowpos script: Cowpos
					// held at 1 and the rest at 2.
					SelbeTorMod.queueServerWork(32, () -> {
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 1;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
											.withSuppressedOutput(),
									("playsound semji_net:running voice @p ~ ~ ~"));
						// Step three at 68: Horsepos, Sheeppos and Pigpos move to 3, while Cowpos
						// and Chickenpos are at 2.
						SelbeTorMod.queueServerWork(32, () -> {
							{
								double _setval = 3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 2;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 2;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
												.withSuppressedOutput(),
										("playsound semji_net:running voice @p ~ ~ ~"));
							// Step four at 100: Horsepos, Sheeppos and Pigpos move to 4, while
							// Cowpos and Chickenpos are at 3.
							SelbeTorMod.queueServerWork(32, () -> {
								{
									double _setval = 4;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 3;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 4;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 4;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 3;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								if (world instanceof ServerLevel _level)
									_level.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
													.withSuppressedOutput(),
											("playsound semji_net:running voice @p ~ ~ ~"));
								// Step five at 132: Sheeppos and Pigpos move to 5 while Horsepos
								// holds at 4 and Cowpos and Chickenpos reach 4.
								SelbeTorMod.queueServerWork(32, () -> {
									{
										double _setval = 4;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 4;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 5;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 5;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 4;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									if (world instanceof ServerLevel _level)
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
														.withSuppressedOutput(),
												("playsound semji_net:running voice @p ~ ~ ~"));
									// Final step at 164: Sheeppos reaches 6 while the others,
									// including the level Pigpos, sit at 5.
									SelbeTorMod.queueServerWork(32, () -> {
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 6;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
															.withSuppressedOutput(),
													("/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3"));
										// Loss text; as in the other losing scripts, there is no
										// credit to Bakiyealltin.
										if (entity instanceof Player _plr) {
											if (_plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor accessor)
												accessor.sendMenuStateUpdate(_plr, 0, "horsebet", "YOU LOSE!!!", true);
										}
										// Cleanup at 264, the same as in every script; racing
										// stays true until it runs.
										SelbeTorMod.queueServerWork(100, () -> {
											{
												boolean _setval = false;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).racing = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Racebet = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											if (entity instanceof Player _plr) {
												if (_plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor accessor)
													accessor.sendMenuStateUpdate(_plr, 0, "horsebet", "", true);
											}
										});
									});
								});
							});
						});
					});
				});
			} else if (random < 0.8) {
				// Band [0.6, 0.8): in this script Pigpos reaches 6, and it ends in a loss. Step
				// one sets all five fields to 1 at delay 4.
				SelbeTorMod.queueServerWork(4, () -> {
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("playsound semji_net:running voice @p ~ ~ ~"));
					// Step two at 36: Horsepos and Chickenpos stay at 1 while Cowpos, Sheeppos and
					// Pigpos move to 2.
					SelbeTorMod.queueServerWork(32, () -> {
						{
							double _setval = 1;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 1;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
											.withSuppressedOutput(),
									("playsound semji_net:running voice @p ~ ~ ~"));
						// Step three at 68: Cowpos, Sheeppos and Pigpos move to 3, and Horsepos
						// and Chickenpos to 2.
						SelbeTorMod.queueServerWork(32, () -> {
							{
								double _setval = 2;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 2;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
												.withSuppressedOutput(),
										("playsound semji_net:running voice @p ~ ~ ~"));
							// Step four at 100: Cowpos and Pigpos move to 4, and the other three
							// are at 3.
							SelbeTorMod.queueServerWork(32, () -> {
								{
									double _setval = 3;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 4;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 3;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 4;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 3;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								if (world instanceof ServerLevel _level)
									_level.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
													.withSuppressedOutput(),
											("playsound semji_net:running voice @p ~ ~ ~"));
								// Step five at 132: Cowpos and Pigpos move to 5, and the other
								// three are at 4, so two fields are level going into the last
								// step.
								SelbeTorMod.queueServerWork(32, () -> {
									{
										double _setval = 4;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 5;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 4;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 5;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 4;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									if (world instanceof ServerLevel _level)
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
														.withSuppressedOutput(),
												("playsound semji_net:running voice @p ~ ~ ~"));
									// Final step at 164: Pigpos reaches 6 while Cowpos, level with
									// it since step four, holds at 5 with the rest.
									SelbeTorMod.queueServerWork(32, () -> {
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 6;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										// Loss sound, identical to the other losing scripts.
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
															.withSuppressedOutput(),
													("/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3"));
										// Loss text for this script.
										if (entity instanceof Player _plr) {
											if (_plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor accessor)
												accessor.sendMenuStateUpdate(_plr, 0, "horsebet", "YOU LOSE!!!", true);
										}
										// Cleanup at 264; from here on a new call can pass the
										// racing check again.
										SelbeTorMod.queueServerWork(100, () -> {
											{
												boolean _setval = false;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).racing = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Racebet = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											// Clears the result text from the menu state.
											if (entity instanceof Player _plr) {
												if (_plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor accessor)
													accessor.sendMenuStateUpdate(_plr, 0, "horsebet", "", true);
											}
										});
									});
								});
							});
						});
					});
				});
			} else {
				// Remaining band [0.8, 1): the only script that reports a win and pays out;
				// Chickenpos reaches 6. Step one sets all five fields to 1 at delay 4.
				SelbeTorMod.queueServerWork(4, () -> {
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						double _setval = 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								("playsound semji_net:running voice @p ~ ~ ~"));
					// Step two at 36: Horsepos stays at 1 while the other four move to 2.
					SelbeTorMod.queueServerWork(32, () -> {
						{
							double _setval = 1;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						{
							double _setval = 2;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
											.withSuppressedOutput(),
									("playsound semji_net:running voice @p ~ ~ ~"));
						// Step three at 68: Cowpos and Chickenpos move to 3, while Horsepos,
						// Sheeppos and Pigpos are at 2.
						SelbeTorMod.queueServerWork(32, () -> {
							{
								double _setval = 2;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 2;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 2;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								double _setval = 3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
												.withSuppressedOutput(),
										("playsound semji_net:running voice @p ~ ~ ~"));
							// Step four at 100: Cowpos and Chickenpos move to 4, and the other
							// three are at 3.
							SelbeTorMod.queueServerWork(32, () -> {
								{
									double _setval = 3;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 4;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 3;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 3;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								{
									double _setval = 4;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
								if (world instanceof ServerLevel _level)
									_level.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
													.withSuppressedOutput(),
											("playsound semji_net:running voice @p ~ ~ ~"));
								// Step five at 132: Cowpos, Pigpos and Chickenpos move to 5, while
								// Horsepos and Sheeppos are at 4.
								SelbeTorMod.queueServerWork(32, () -> {
									{
										double _setval = 4;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 5;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 4;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 5;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									{
										double _setval = 5;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
										entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
									}
									if (world instanceof ServerLevel _level)
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
														.withSuppressedOutput(),
												("playsound semji_net:running voice @p ~ ~ ~"));
									// Final step at 164: Chickenpos reaches 6 while the others sit
									// at 5.
									SelbeTorMod.queueServerWork(32, () -> {
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 5;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										{
											double _setval = 6;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										// This sound differs from the one played in the four
										// losing scripts.
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
															.withSuppressedOutput(),
													("playsound minecraft:entity.player.levelup voice @p ~ ~ ~"));
										// Win text, sent only to a Player with a MenuAccessor menu
										// open; the payout below happens either way.
										if (entity instanceof Player _plr) {
											if (_plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor accessor)
												accessor.sendMenuStateUpdate(_plr, 0, "horsebet", "YOU WIN!!!", true);
										}
										{
											// Adds four times Racebet to the current Bakiyealltin.
											// Example: 50 before the race and a bet of 10 leaves
											// 40 after the debit, and here 40 + 10 × 4 = 80, a net
											// gain of 30. Bakiyealltin is read fresh rather than
											// from a snapshot, so changes made to it during the
											// race are kept. This step must run before the cleanup
											// below sets Racebet to 0.
											double _setval = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin
													+ (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Racebet * 4;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
										// Cleanup after another 100, at 264. It is queued only
										// after the payout has run, so Racebet still holds the bet
										// when it is multiplied above.
										SelbeTorMod.queueServerWork(100, () -> {
											{
												// Clearing racing ends the race and lets the guard
												// accept the next call.
												boolean _setval = false;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).racing = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												// Racebet is zeroed only after the payout has
												// already used it.
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Racebet = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												// Positions return to 0, as in every script's
												// cleanup.
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Horsepos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Cowpos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Sheeppos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Pigpos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											{
												double _setval = 0;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Chickenpos = _setval;
												entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
											}
											// Clears the win text from the menu state if the menu
											// is still open.
											if (entity instanceof Player _plr) {
												if (_plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor accessor)
													accessor.sendMenuStateUpdate(_plr, 0, "horsebet", "", true);
											}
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
