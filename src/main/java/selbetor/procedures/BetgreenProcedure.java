/*
 * Takes a stake typed into the open betroulette menu, checks it, deducts it, and then moves the
 * ball around a track of 37 positions (Ballpos 0 to 36) through chained server-work callbacks
 * queued with delays. All timing runs through the player variable tick, which the scheduling loops
 * use as a moving delay cursor. Every queued step reads and writes the player's synced variables
 * when it runs, not when it is queued. The spinning flag goes up at the start and comes down only
 * in the final callback, so a call made during a spin fails the guard.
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
 * Runs one roulette spin on green for the player, built like BetredProcedure: the same guard,
 * stake, spin and reset. Green wins only when the ball stops on 0 and then pays 36 times the
 * stake.
 */
public class BetgreenProcedure {
	/**
	 * x, y, z place every sound command; world is used only when it is a ServerLevel, where those
	 * commands run.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// All four must hold: balance at least the stake, no spin running, stake above 0, stake at
		// most 150. The stake is the menu text, read and parsed again for each test; a player
		// without a MenuAccessor menu, or text that doesn't parse, yields 0, which the > 0 test
		// rejects.
		if (((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin >= new Object() {
			// Parses the trimmed text as a double; any exception is swallowed and gives 0.
			double convert(String s) {
				try {
					return Double.parseDouble(s.trim());
				} catch (Exception e) {
				}
				return 0;
			}
		}.convert((entity instanceof Player _plr0 && _plr0.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu0
				? _menu0.getMenuState(0, "betroulette", "")
				: ""))) && ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).spinning == false)
				&& new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert((entity instanceof Player _plr1 && _plr1.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu1
						? _menu1.getMenuState(0, "betroulette", "")
						: "")) > 0
				&& new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert((entity instanceof Player _plr2 && _plr2.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu2
						? _menu2.getMenuState(0, "betroulette", "")
						: "")) <= 150) {
			{
				// Two ticks later this writes SPINNING!!! into the same betroulette entry that
				// held the stake, which is why the stake is copied into spinbet below.
				final int _tick = 2;
				SelbeTorMod.queueServerWork(_tick, () -> {
					if (entity instanceof Player _plr0 && _plr0.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu0)
						_menu0.sendMenuStateUpdate(_plr0, 0, "betroulette", "SPINNING!!!", true);
				});
			}
			{
				// Set before any callback is queued and cleared only by the final reset, so the
				// guard's spinning == false test refuses overlapping spins.
				boolean _setval = true;
				entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).spinning = _setval;
				entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
			{
				// The stake is taken from the balance up front. A win later pays back 36 times
				// the stake.
				double _setval = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin - new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert((entity instanceof Player _plr3 && _plr3.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu3
						? _menu3.getMenuState(0, "betroulette", "")
						: ""));
				// With a balance of 20 and a stake of 5 this leaves 15; the guard's balance ≥
				// stake test keeps the result from dropping below 0.
				entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin = _setval;
				entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
			{
				// Keeps the stake as a number for the payout, which runs long after the menu text
				// has been replaced.
				double _setval = new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert((entity instanceof Player _plr4 && _plr4.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu4
						? _menu4.getMenuState(0, "betroulette", "")
						: ""));
				entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).spinbet = _setval;
				entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
			{
				// Math.random() lies in [0, 1), so random38 is a whole number from 0 to 37; for
				// example 0.9 × 38 = 34.2 floors to 34. It sets how many slow steps the second
				// phase adds.
				double _setval = Math.floor(Math.random() * ((37 + 1) - 0));
				entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).random38 = _setval;
				entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
			{
				// tick acts as a delay cursor: each loop reads it when queuing a step and then
				// raises it, so the queued steps get rising delays.
				double _setval = 2;
				entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).tick = _setval;
				entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
			{
				int _index = 0;
				// Queues 74 steps one tick apart, at delays 2 through 75. With 37 positions, 74
				// steps are exactly two laps, so this phase leaves Ballpos where it started.
				while (_index < 74) {
					{
						// Read now, at queue time, so each callback keeps its own delay before the
						// increment below changes tick.
						final int _tick = (int) (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).tick;
						SelbeTorMod.queueServerWork(_tick, () -> {
							// One step: positions up to 35 move up by one and 36 wraps to 0,
							// giving the cycle 0 to 36.
							if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos <= 35) {
								{
									double _setval = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos + 1;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Ballpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
							} else {
								{
									double _setval = 0;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Ballpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
							}
							// The playsound runs at permission level 4 with its output suppressed,
							// placed at x, y, z, so @p picks the player nearest that point.
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands()
										.performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
														.withSuppressedOutput(),
												"playsound minecraft:ui.button.click voice @p ~ ~ ~ 0.5 2");
						});
					}
					{
						double _setval = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).tick + 1;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).tick = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					_index++;
				}
			}
			{
				// Runs at delay 76, after the last fast step at 75, and restarts the cursor at 2
				// for the slower phase.
				final int _tick = 76;
				SelbeTorMod.queueServerWork(_tick, () -> {
					{
						double _setval = 2;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).tick = _setval;
						entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						int _index = 0;
						// Queues random38 steps three ticks apart, at 2, 5, 8 and so on after 76;
						// with random38 = 0 none are queued. The last one lands at 75 + 3 ×
						// random38.
						while (_index < (int) (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38) {
							{
								final int _tick1 = (int) (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).tick;
								SelbeTorMod.queueServerWork(_tick1, () -> {
									if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos <= 35) {
										{
											double _setval = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos + 1;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Ballpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
									} else {
										{
											double _setval = 0;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Ballpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
									}
									if (world instanceof ServerLevel _level)
										_level.getServer().getCommands()
												.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
														_level.getServer(), null).withSuppressedOutput(),
														"playsound minecraft:ui.button.click voice @p ~ ~ ~ 0.5 2");
								});
							}
							{
								double _setval = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).tick + 3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).tick = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							_index++;
						}
					}
				});
			}
			{
				// random38 is already set, so this delay is fixed now: 77 + 3 × random38, two
				// ticks after the slow phase's last step. With random38 = 10 it is 107.
				final int _tick = (int) (77 + ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 * 3));
				SelbeTorMod.queueServerWork(_tick, () -> {
					{
						// Three last steps, 20 ticks apart, bring the ball to rest; each step
						// queues the next only after it has moved, so they run strictly in order.
						final int _tick1 = 20;
						SelbeTorMod.queueServerWork(_tick1, () -> {
							if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos <= 35) {
								{
									double _setval = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos + 1;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Ballpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
							} else {
								{
									double _setval = 0;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Ballpos = _setval;
									entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
								}
							}
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands()
										.performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
														.withSuppressedOutput(),
												"playsound minecraft:ui.button.click voice @p ~ ~ ~ 0.5 2");
							{
								final int _tick2 = 20;
								SelbeTorMod.queueServerWork(_tick2, () -> {
									if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos <= 35) {
										{
											double _setval = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos + 1;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Ballpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
									} else {
										{
											double _setval = 0;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Ballpos = _setval;
											entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
										}
									}
									if (world instanceof ServerLevel _level)
										_level.getServer().getCommands()
												.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
														_level.getServer(), null).withSuppressedOutput(),
														"playsound minecraft:ui.button.click voice @p ~ ~ ~ 0.5 2");
									{
										final int _tick3 = 20;
										SelbeTorMod.queueServerWork(_tick3, () -> {
											if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos <= 35) {
												{
													double _setval = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos + 1;
													entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Ballpos = _setval;
													entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
												}
											} else {
												{
													double _setval = 0;
													entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Ballpos = _setval;
													entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
												}
											}
											if (world instanceof ServerLevel _level)
												_level.getServer().getCommands()
														.performPrefixedCommand(
																new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
																		_level.getServer(), null).withSuppressedOutput(),
																"playsound minecraft:ui.button.click voice @p ~ ~ ~ 0.5 2");
											{
												// Ten ticks after the third last step the result is
												// read. From Ballpos 0, where the reset leaves it,
												// the ball has moved 74 + random38 + 3 steps and
												// ends at (random38 + 3) mod 37; for random38 = 34
												// that is 37 mod 37 = 0, the only value from 0 to 37
												// that stops on 0.
												final int _tick4 = 10;
												SelbeTorMod.queueServerWork(_tick4, () -> {
													// only 0 wins, every other position loses
													if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos != 0) {
														// Every position but 0 plays the lose sound and
														// message. No balance change happens because the
														// stake was already deducted.
														if (world instanceof ServerLevel _level)
															_level.getServer().getCommands()
																	.performPrefixedCommand(
																			new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
																					_level.getServer(), null).withSuppressedOutput(),
																			"playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3");

														// The loss text reaches the menu state only if the
														// player still has a MenuAccessor menu open;
														// otherwise it is skipped.
														if (entity instanceof Player _plr0 && _plr0.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu0)
															_menu0.sendMenuStateUpdate(_plr0, 0, "betroulette", "YOU LOSE!!!", true);
													} else {
														if (world instanceof ServerLevel _level)
															_level.getServer().getCommands()
																	.performPrefixedCommand(
																			new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
																					_level.getServer(), null).withSuppressedOutput(),
																			"playsound minecraft:entity.player.levelup voice @p ~ ~ ~ 1 1");

														if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu1)
															_menu1.sendMenuStateUpdate(_plr1, 0, "betroulette", "YOU WIN!!!", true);
														{
															// Pays 36 × spinbet. With a stake of 5 the balance,
															// already lowered by 5, rises by 180.
															double _setval = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin
																	+ ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).spinbet * 36);
															entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin = _setval;
															entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
														}
													}
													{
														// Sixty ticks after the result this clears spinbet,
														// returns Ballpos to 0 for the next spin, lifts the
														// spinning lock and blanks the menu text; only then
														// can the guard accept a new spin.
														final int _tick5 = 60;
														SelbeTorMod.queueServerWork(_tick5, () -> {
															{
																double _setval = 0;
																entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).spinbet = _setval;
																entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
															}
															{
																double _setval = 0;
																entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Ballpos = _setval;
																entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
															}
															{
																boolean _setval = false;
																entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).spinning = _setval;
																entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
															}
															if (entity instanceof Player _plr2 && _plr2.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu2)
																_menu2.sendMenuStateUpdate(_plr2, 0, "betroulette", "", true);
														});
													}
												});
											}
										});
									}
								});
							}
						});
					}
				});
			}
		}
	}
}
