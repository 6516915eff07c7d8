/*
 * Runs one bet on a five-lane race whose result is drawn at the start and then played out as a
 * chain of timed updates. execute checks the stake typed into the open menu against the player's
 * Bakiyealltin and the racing flag. It then takes the stake, stores it in Racebet and sets racing.
 * Math.random picks one of five equally likely scripts, and each script queues six nested steps
 * that set Horsepos, Cowpos, Sheeppos, Pigpos and Chickenpos, play sounds and write a result into
 * the menu. Only the script where Sheeppos reaches 6 pays out, and every script ends by clearing
 * racing, Racebet, the five positions and the menu text, all held in the player's PLAYER_VARIABLES
 * data.
 */
package selbetor.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import selbetor.SelbeTorMod;
import selbetor.init.SelbeTorModMenus;
import selbetor.network.SelbeTorModVariables;

/**
 * Holds only the static execute method and keeps no state of its own. Everything shared between
 * the queued steps sits in the player's attached variables, so two races for one player would
 * write the same fields. The racing test in the guard stops a second race from starting until the
 * first one's reset has run.
 */
public class BetsheepProcedure {
	/**
	 * Nothing happens unless four things hold. The entity is a Player whose open container menu is
	 * a SelbeTorModMenus.MenuAccessor. Menu state 0 under "horsebet" parses to a positive number
	 * no larger than Bakiyealltin. racing is false. Otherwise the call returns with no change. x,
	 * y, z only place the sound commands, and world is only used to find the ServerLevel that runs
	 * them.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any parsing or state change. Every later step re-reads and
		// writes state through this same entity, captured by the queued lambdas.
		if (entity == null)
			return;
		// Rand stays 0 until the guard passes. It is then overwritten once by Math.random and
		// tested against the cut-offs 0.2, 0.4, 0.6 and 0.8, so each of the five scripts covers a
		// fifth of [0, 1). With one paying script at four times the stake, the expected return is
		// 0.2 × 4 = 0.8 of the stake.
		double Rand = 0;
		// The stake is read from the menu text, not from a stored field. It is parsed again at
		// each use (here and three times below). Nothing in this call changes that text between those
		// reads, so all four see the same value.
		if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin >= new Object() {
			// Turns the menu text into a number, trimming spaces first, so " 25 " reads as 25. Any
			// exception, including one from a null argument or text such as "abc", is swallowed
			// and gives 0, which the "> 0" test then rejects.
			double convert(String s) {
				try {
					// Double.parseDouble also accepts forms such as "1e2" (100) and "NaN". A NaN
					// stake makes both numeric comparisons false, so it is rejected like any other
					// bad text.
					return Double.parseDouble(s.trim());
				} catch (Exception e) {
				}
				// Reached only after a caught exception, where 0 stands for no valid stake.
				return 0;
			}
		}.convert(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _mA ? _mA.getMenuState(0, "horsebet", "") : "")
				&& new Object() {
					// This is the same parser repeated inline. It must give the same result for
					// the same text, so that the value tested here matches the one deducted and
					// stored below.
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _mA ? _mA.getMenuState(0, "horsebet", "") : "") > 0
				&& (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).racing == false) {
			{
				// Each block fetches the attached variables, changes one field and calls
				// syncPlayerVariables right after. Every later block in the method follows the
				// same pattern.
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// Takes the stake before the race runs. The guard already required stake <=
				// balance and stake > 0, so the new balance is at least 0 and below the old one.
				// Example: balance 30 with stake 30 leaves exactly 0.
				_vars.Bakiyealltin = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin - new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _mA ? _mA.getMenuState(0, "horsebet", "") : "");
				// Synced straight after the deduction, before Racebet and racing are set. Each
				// field change in this method gets its own sync call rather than one batched call.
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// Racebet holds the stake until the win payout. That payout reads Racebet
				// at finish time, not the value captured now. The final task of every branch sets
				// Racebet back to 0.
				_vars.Racebet = new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _mA ? _mA.getMenuState(0, "horsebet", "") : "");
				// Racebet is written with the same parsed value that was deducted, so the later
				// payout of Racebet × 4 is based on exactly the amount taken.
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// racing turns true only after the stake is taken and recorded. Until a script's
				// reset clears it, any new call fails the guard's racing test, so Racebet and the
				// positions cannot be overwritten by a second bet mid-race.
				_vars.racing = true;
				// This is the last write made during the call itself. Everything after it is
				// either the random draw or work queued to run later.
				_vars.syncPlayerVariables(entity);
			}
			// Queued with delay 2, ahead of the first move at delay 4, so the start message and
			// sound come before any position changes. Both delays count from this call, since
			// neither task is nested in the other.
			SelbeTorMod.queueServerWork(2, () -> {
				// The check is repeated inside the task because the lambda runs later. The player
				// and its open menu are looked up at that time, not when the bet was placed.
				if (entity instanceof Player _player) {
					AbstractContainerMenu _menu = _player.containerMenu;
					// If the player has closed or switched the menu by now, the message is skipped
					// but the race still runs. No later step depends on this message being shown.
					if (_menu instanceof SelbeTorModMenus.MenuAccessor _mA)
						_mA.sendMenuStateUpdate(_player, 0, "horsebet", "Race started!", true);
				}
				{
					// Commands need a ServerLevel. For any other LevelAccessor the pattern yields
					// null and the sound is skipped, while every state change in the task still
					// happens.
					ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
					if (_level != null) {
						// The command source sits at (x, y, z) with permission level 4 and
						// suppressed output. So @p picks the player nearest that point, and ~ ~ ~
						// plays the sound there. The nearest player need not be the one who placed
						// the bet.
						_level.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"playsound semji_net:start voice @p ~ ~ ~");
					}
				}
			});
			// Drawn once, after the stake is taken. The whole outcome is fixed here, and the
			// queued steps only replay the chosen script.
			Rand = Math.random();
			// Rand in [0, 0.2) selects the script where Horsepos alone reaches 6. It has no
			// payout, so the deducted stake is kept.
			if (Rand < 0.2) {
				// The first move runs at delay 4 from the call. It sets all five positions from
				// their reset value to 1, as the first step of every script does.
				SelbeTorMod.queueServerWork(4, () -> {
					{
						SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
						// In each step the five positions are written in the same order: Horse,
						// Cow, Sheep, Pig, Chicken.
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
					{
						// This is the same command source as the start sound. The running sound
						// plays at each of the first five steps of every script.
						ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
						if (_level != null) {
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"playsound semji_net:running voice @p ~ ~ ~");
						}
					}
					// Each later step is queued only when the previous step runs, so the delays of
					// 32 add up. Moves land at 4, 36, 68, 100 and 132 after the call, the finish
					// at 164 and the reset at 264.
					SelbeTorMod.queueServerWork(32, () -> {
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							// Step 2 leaves Horse 2, Cow 2, Sheep 1, Pig 2 and Chicken 2. In this
							// script no lane moves more than 1 per step.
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
							// Sheeppos is held at 1 while the other four advance, so the sheep
							// lane trails from step 2 on in this script.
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
						{
							ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
							if (_level != null) {
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"playsound semji_net:running voice @p ~ ~ ~");
							}
						}
						// Step 3 at 68 leaves Horse 3, Cow 3, Sheep 2, Pig 2 and Chicken 3.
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
								// Sheeppos moves to 2 here, one step behind the leaders, and it
								// never catches up in this script.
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
							{
								ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
								if (_level != null) {
									_level.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
											"playsound semji_net:running voice @p ~ ~ ~");
								}
							}
							// Step 4 at 100 leaves Horse 4, Cow 4, Sheep 3, Pig 3 and Chicken 3.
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
								{
									ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
									if (_level != null) {
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
												"playsound semji_net:running voice @p ~ ~ ~");
									}
								}
								// Step 5 at 132 puts Horse alone at 5, with Cow at 4 and Sheep,
								// Pig and Chicken moving up to 4.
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
									{
										ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
										if (_level != null) {
											_level.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
													"playsound semji_net:running voice @p ~ ~ ~");
										}
									}
									// The finish at 164 sets Horsepos to 6 and the rest to 5, so
									// the horse lane is the only one at 6. This script never
									// touches Bakiyealltin, so the deducted stake is not returned.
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
										{
											ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
											if (_level != null) {
												// The command text starts with a slash and adds
												// volume 1 and pitch 0.3. performPrefixedCommand
												// strips a leading slash, so it runs like the
												// unslashed commands above.
												_level.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
														"/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3");
											}
										}
										// The result text overwrites menu state 0, the same slot
										// the stake was read from, so the entered amount is gone
										// from the menu from here on.
										if (entity instanceof Player _player) {
											AbstractContainerMenu _menu = _player.containerMenu;
											if (_menu instanceof SelbeTorModMenus.MenuAccessor _mA)
												_mA.sendMenuStateUpdate(_player, 0, "horsebet", "YOU LOSE !!!", true);
										}
										// The reset runs 100 after the finish, 264 after the call.
										// Until then racing stays true, so the final positions and
										// result message stay on show and no new bet is accepted.
										SelbeTorMod.queueServerWork(100, () -> {
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												// racing is cleared in the same task that zeroes
												// Racebet and the positions, so all of them return
												// to their idle values together.
												_vars.racing = false;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												// Racebet returns to 0 in every script. In a losing
												// script like this one it was never read after being
												// set.
												_vars.Racebet = 0;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												// All five positions return to 0, below the 1 that
												// every script's first step sets, so 0 marks the
												// idle state between races.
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
											// Menu state 0 is emptied here, and the next bet's
											// stake is parsed from that slot. Calling again
											// without new text reads an empty string, gets 0 and
											// fails the stake test.
											if (entity instanceof Player _player) {
												AbstractContainerMenu _menu = _player.containerMenu;
												if (_menu instanceof SelbeTorModMenus.MenuAccessor _mA)
													_mA.sendMenuStateUpdate(_player, 0, "horsebet", "", true);
											}
										});
									});
								});
							});
						});
					});
				});
			} else if (Rand < 0.4) {
				// Rand in [0.2, 0.4) selects the script where Cowpos reaches 6, a loss. As in
				// every script, the first move sets all five positions to 1 at delay 4.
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
					{
						ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
						if (_level != null) {
							// Each of the five non-final steps plays the same running sound from
							// the same source position.
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"playsound semji_net:running voice @p ~ ~ ~");
						}
					}
					// Step 2 at 36 holds Cowpos at 1 while the other four move to 2, so the lane
					// that finishes first starts out behind.
					SelbeTorMod.queueServerWork(32, () -> {
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							_vars.Horsepos = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
							// Cowpos is written as 1 again here. It is unchanged from step 1, but
							// it is still synced.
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
						{
							ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
							if (_level != null) {
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"playsound semji_net:running voice @p ~ ~ ~");
							}
						}
						// Step 3 at 68 holds Horse at 2 while Cow jumps to 3 together with Sheep,
						// Pig and Chicken.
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
							{
								ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
								if (_level != null) {
									_level.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
											"playsound semji_net:running voice @p ~ ~ ~");
								}
							}
							// Step 4 at 100 leaves Horse 3, Cow 4, Sheep 3, Pig 4 and Chicken 3,
							// with Cow and Pig sharing the lead.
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
								{
									ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
									if (_level != null) {
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
												"playsound semji_net:running voice @p ~ ~ ~");
									}
								}
								// Step 5 at 132 moves Cow ahead alone at 5, with the other four at
								// 4.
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
									{
										ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
										if (_level != null) {
											_level.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
													"playsound semji_net:running voice @p ~ ~ ~");
										}
									}
									// The finish at 164 sets Cowpos to 6 and all other lanes to 5.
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
										{
											ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
											if (_level != null) {
												// Losing scripts end with the cat sound at pitch
												// 0.3, while the winning script uses the level-up
												// sound. A maintainer changing the result cue must
												// edit each branch separately.
												_level.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
														"/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3");
											}
										}
										// Sent before the reset is queued, so this message stays
										// in menu state 0 for the 100-delay pause until the reset
										// clears it.
										if (entity instanceof Player _player) {
											AbstractContainerMenu _menu = _player.containerMenu;
											if (_menu instanceof SelbeTorModMenus.MenuAccessor _mA)
												_mA.sendMenuStateUpdate(_player, 0, "horsebet", "YOU LOSE!!!", true);
										}
										// This is the same reset as in every script. It clears
										// racing, sets Racebet and the five positions to 0, then
										// empties the menu text, in that order.
										SelbeTorMod.queueServerWork(100, () -> {
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.racing = false;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												// The stake taken at the start is not restored here.
												// Zeroing Racebet is the only money-related write in
												// a losing finish.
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
											// Needs the player to still have a MenuAccessor menu
											// open. Otherwise the text is left as it was while the
											// variables are still reset.
											if (entity instanceof Player _player) {
												AbstractContainerMenu _menu = _player.containerMenu;
												if (_menu instanceof SelbeTorModMenus.MenuAccessor _mA)
													_mA.sendMenuStateUpdate(_player, 0, "horsebet", "", true);
											}
										});
									});
								});
							});
						});
					});
				});
			} else if (Rand < 0.6) {
				// Rand in [0.4, 0.6) selects the only script with a payout, where Sheeppos reaches
				// 6. Its steps and timing match the losing scripts; only the final sound, message
				// and balance write differ.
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
					{
						ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
						if (_level != null) {
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"playsound semji_net:running voice @p ~ ~ ~");
						}
					}
					// Step 2 at 36 holds Cow at 1 while Horse, Sheep, Pig and Chicken move to 2.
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
						{
							ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
							if (_level != null) {
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"playsound semji_net:running voice @p ~ ~ ~");
							}
						}
						// Step 3 at 68 leaves Cow and Chicken at 2, behind Horse, Sheep and Pig at
						// 3.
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
							{
								ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
								if (_level != null) {
									_level.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
											"playsound semji_net:running voice @p ~ ~ ~");
								}
							}
							// Step 4 at 100 leaves Horse, Sheep and Pig at 4, with Cow and Chicken
							// at 3.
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
								{
									ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
									if (_level != null) {
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
												"playsound semji_net:running voice @p ~ ~ ~");
									}
								}
								// Step 5 at 132 holds Horse at 4 while Sheep and Pig move to 5 and
								// Cow and Chicken to 4.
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
									{
										ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
										if (_level != null) {
											_level.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
													"playsound semji_net:running voice @p ~ ~ ~");
										}
									}
									// The finish at 164 sets Sheeppos to 6 and stops every other
									// lane at 5, so the sheep lane is the only one at 6.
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
										{
											ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
											if (_level != null) {
												// The level-up sound, with no volume or pitch given,
												// marks a win. It uses the same source position and
												// suppressed output as the other sounds.
												_level.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
														"playsound minecraft:entity.player.levelup voice @p ~ ~ ~");
											}
										}
										// The win text is sent before the payout is written, but
										// both happen in the same task, so the balance update does
										// not wait for the reset.
										if (entity instanceof Player _player) {
											AbstractContainerMenu _menu = _player.containerMenu;
											if (_menu instanceof SelbeTorModMenus.MenuAccessor _mA)
												_mA.sendMenuStateUpdate(_player, 0, "horsebet", "YOU WIN!!!", true);
										}
										{
											// The payout adds back four times Racebet. The stake
											// was already taken at the start, so the net gain is three
											// times the stake. Example: balance 100, stake 25, 75
											// after betting, 175 after the win, a net gain of 75.
											// This runs before the reset, so Racebet still holds
											// the stake here.
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Bakiyealltin = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin
													+ (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Racebet * 4;
											_vars.syncPlayerVariables(entity);
										}
										// The reset is queued after the payout is written, so
										// zeroing Racebet 100 later cannot shrink the amount
										// already paid.
										SelbeTorMod.queueServerWork(100, () -> {
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												_vars.racing = false;
												_vars.syncPlayerVariables(entity);
											}
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												// Racebet is cleared only after the payout has read
												// it, which is why this zeroing sits in the later
												// task and not beside the payout.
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
											// Emptying the menu text here also removes "YOU
											// WIN!!!". The balance change stays, having been
											// synced at the finish.
											if (entity instanceof Player _player) {
												AbstractContainerMenu _menu = _player.containerMenu;
												if (_menu instanceof SelbeTorModMenus.MenuAccessor _mA)
													_mA.sendMenuStateUpdate(_player, 0, "horsebet", "", true);
											}
										});
									});
								});
							});
						});
					});
				});
			} else if (Rand < 0.8) {
				// Rand in [0.6, 0.8) selects the script where Pigpos reaches 6, a loss.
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
					{
						ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
						if (_level != null) {
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"playsound semji_net:running voice @p ~ ~ ~");
						}
					}
					// Step 2 at 36 holds Horse and Chicken at 1 while Cow, Sheep and Pig move to
					// 2.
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
						{
							ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
							if (_level != null) {
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"playsound semji_net:running voice @p ~ ~ ~");
							}
						}
						// Step 3 at 68 leaves Horse 2, Cow 3, Sheep 3, Pig 3 and Chicken 2.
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
							{
								ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
								if (_level != null) {
									_level.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
											"playsound semji_net:running voice @p ~ ~ ~");
								}
							}
							// Step 4 at 100 puts Cow and Pig in the lead at 4, with Horse, Sheep
							// and Chicken at 3.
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
								{
									ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
									if (_level != null) {
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
												"playsound semji_net:running voice @p ~ ~ ~");
									}
								}
								// Step 5 at 132 leaves Cow and Pig at 5 and the other three at 4.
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
									{
										ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
										if (_level != null) {
											_level.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
													"playsound semji_net:running voice @p ~ ~ ~");
										}
									}
									// The finish at 164 keeps Cow at 5 while Pig moves to 6, so
									// Pigpos is the only lane at 6 even though the two were level
									// a step before.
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
										{
											ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
											if (_level != null) {
												_level.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
														"/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3");
											}
										}
										// The loss text goes to the same slot as every other
										// status message, and the reset below clears it.
										if (entity instanceof Player _player) {
											AbstractContainerMenu _menu = _player.containerMenu;
											if (_menu instanceof SelbeTorModMenus.MenuAccessor _mA)
												_mA.sendMenuStateUpdate(_player, 0, "horsebet", "YOU LOSE!!!", true);
										}
										// The reset matches the other scripts. Racebet is zeroed
										// here without ever adding to Bakiyealltin.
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
											if (entity instanceof Player _player) {
												AbstractContainerMenu _menu = _player.containerMenu;
												if (_menu instanceof SelbeTorModMenus.MenuAccessor _mA)
													_mA.sendMenuStateUpdate(_player, 0, "horsebet", "", true);
											}
										});
									});
								});
							});
						});
					});
				});
			} else {
				// Rand in [0.8, 1.0) falls to this final script, where Chickenpos reaches 6, a
				// loss. Math.random never returns 1, so this range is also a fifth of all draws.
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
					{
						ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
						if (_level != null) {
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"playsound semji_net:running voice @p ~ ~ ~");
						}
					}
					// Step 2 at 36 holds Horse at 1 while the other four move to 2.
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
						{
							ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
							if (_level != null) {
								_level.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
										"playsound semji_net:running voice @p ~ ~ ~");
							}
						}
						// Step 3 at 68 puts Cow and Chicken at 3 while Sheep and Pig are held at 2
						// and Horse moves to 2.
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
							{
								ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
								if (_level != null) {
									_level.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
											"playsound semji_net:running voice @p ~ ~ ~");
								}
							}
							// Step 4 at 100 leaves Cow and Chicken at 4 and the other three at 3.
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
								{
									ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
									if (_level != null) {
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
												"playsound semji_net:running voice @p ~ ~ ~");
									}
								}
								// Step 5 at 132 puts Cow, Pig and Chicken level at 5, with Horse
								// and Sheep at 4.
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
									{
										ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
										if (_level != null) {
											_level.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
													"playsound semji_net:running voice @p ~ ~ ~");
										}
									}
									// The finish at 164 sets Chickenpos to 6. Cow and Pig stay at
									// 5, and Horse and Sheep catch up to 5.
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
										{
											ServerLevel _level = world instanceof ServerLevel _sl ? _sl : null;
											if (_level != null) {
												_level.getServer().getCommands().performPrefixedCommand(
														new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
														"/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3");
											}
										}
										if (entity instanceof Player _player) {
											AbstractContainerMenu _menu = _player.containerMenu;
											if (_menu instanceof SelbeTorModMenus.MenuAccessor _mA)
												_mA.sendMenuStateUpdate(_player, 0, "horsebet", "YOU LOSE!!!", true);
										}
										// This is the last reset in the method, identical to the
										// others. After it runs, racing is false and a new bet can
										// pass the guard once new stake text is present.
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
											// Clearing menu state 0 closes the script. From this
											// point nothing queued by this call is still pending.
											if (entity instanceof Player _player) {
												AbstractContainerMenu _menu = _player.containerMenu;
												if (_menu instanceof SelbeTorModMenus.MenuAccessor _mA)
													_mA.sendMenuStateUpdate(_player, 0, "horsebet", "", true);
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
