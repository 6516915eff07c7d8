/*
 * Runs a roulette-style spin for one entity. It reads a bet typed into the open menu's
 * "betroulette" state and checks it against the balance Bakiyealltin, the spinning flag and a
 * range of above 0 up to 150. If every check passes, it deducts the bet and schedules a chain of
 * delayed server tasks. Those tasks step Ballpos around a 37-slot cycle (0 to 36) with a click
 * sound per step, then settle a win or loss, then clear the per-player state. All state lives in
 * the entity's PLAYER_VARIABLES and is resynced after each write.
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

public class BetblackProcedure {
	/**
	 * Does nothing unless four nested checks pass: balance covers the bet, no spin is running, bet
	 * is above 0, and bet is at most 150.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The bet text is parsed with surrounding spaces trimmed, and any parse failure yields 0.
		// A non-player, or a menu without MenuAccessor, gives an empty string, so the bet is 0 and
		// the later check against 0 stops the spin. Example: " 25 " parses to 25.0 and needs
		// Bakiyealltin of at least 25.
		if (((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin >= (new Object() {
			double convert(String s) {
				try {
					return Double.parseDouble(s.trim());
				} catch (Exception e) {
				}
				return 0;
			}
		}.convert((entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu ? _menu.getMenuState(0, "betroulette", "") : ""))))) {
			// Blocks a second spin while the delayed chain from an earlier call still runs. The
			// flag is only cleared by the final reset task.
			if (!(entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).spinning) {
				if ((new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert((entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu ? _menu.getMenuState(0, "betroulette", "") : ""))) > 0) {
					// The upper limit is inclusive, so 150 is accepted and 150.01 is not.
					// Fractional bets such as 0.5 also pass.
					if ((new Object() {
						double convert(String s) {
							try {
								return Double.parseDouble(s.trim());
							} catch (Exception e) {
							}
							return 0;
						}
					}.convert((entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu ? _menu.getMenuState(0, "betroulette", "") : ""))) <= 150) {
						// Writes the status text into the same "betroulette" state that holds the
						// bet. It is queued two ticks out, and every read of the bet happens
						// synchronously below. If the bet were read after this write,
						// "SPINNING!!!" would parse to 0.
						SelbeTorMod.queueServerWork(2, () -> {
							if (entity instanceof Player _plr) {
								AbstractContainerMenu _menu = _plr.containerMenu;
								if (_menu instanceof SelbeTorModMenus.MenuAccessor _menuAccessor) {
									_menuAccessor.sendMenuStateUpdate(_plr, 0, "betroulette", "SPINNING!!!", true);
								}
							}
						});
						{
							// Setting spinning before any delayed work makes the guard above
							// reject repeat calls immediately.
							SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
							_vars.spinning = true;
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
							// The stake is taken up front. A win later adds back spinbet * 2, so a
							// 10 bet ends at net +10 on a win and -10 on a loss.
							_vars.Bakiyealltin = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin - (new Object() {
								double convert(String s) {
									try {
										return Double.parseDouble(s.trim());
									} catch (Exception e) {
									}
									return 0;
								}
							}.convert((entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu ? _menu.getMenuState(0, "betroulette", "") : "")));
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
							// Keeps the stake in player variables so the payout task, run many
							// ticks later, does not depend on the menu text, which has been
							// overwritten by then.
							_vars.spinbet = new Object() {
								double convert(String s) {
									try {
										return Double.parseDouble(s.trim());
									} catch (Exception e) {
									}
									return 0;
								}
							}.convert((entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu ? _menu.getMenuState(0, "betroulette", "") : ""));
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
							// Uniform whole number from 0 to 37. It sets how many extra slow steps
							// the ball takes in the second phase.
							_vars.random38 = Math.floor(Math.random() * 38);
							_vars.syncPlayerVariables(entity);
						}
						{
							SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
							// tick is used as a running delay counter. Each queueServerWork call
							// reads it at scheduling time, not when the task runs.
							_vars.tick = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							// Schedules 74 single steps at delays 2, 3, ..., 75, leaving tick at
							// 76. Starting from Ballpos 0, 74 steps is exactly two laps of the
							// 37-slot cycle, so the ball returns to 0.
							int _bound1 = 74;
							for (int _index2 = 0; _index2 < _bound1; _index2++) {
								SelbeTorMod.queueServerWork((int) (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).tick, () -> {
									// Wrap rule shared by every step: values 0 to 35 advance by
									// one, and 36 goes back to 0. Ballpos therefore stays within 0
									// to 36.
									if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos <= 35) {
										{
											SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
											_vars.Ballpos = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos + 1;
											_vars.syncPlayerVariables(entity);
										}
									} else {
										{
											SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
											_vars.Ballpos = 0;
											_vars.syncPlayerVariables(entity);
										}
									}
									// The sound runs as a level-4 command from a null source at
									// (x, y, z) with output suppressed. @p picks the player
									// nearest that point, not necessarily this entity.
									if (world instanceof ServerLevel _level)
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
												"playsound minecraft:ui.button.click voice @p ~ ~ ~ 0.5 2");
								});
								{
									SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
									// Spaces the fast steps one tick apart.
									_vars.tick = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).tick + 1;
									_vars.syncPlayerVariables(entity);
								}
							}
						}
						// Starts when the fast phase has just finished, since its last step sits
						// at delay 75.
						SelbeTorMod.queueServerWork(76, () -> {
							{
								SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
								// Resets the shared counter so the slow steps are timed from this
								// task's own start.
								_vars.tick = 2;
								_vars.syncPlayerVariables(entity);
							}
							{
								// With random38 equal to 0 the loop schedules nothing, and the
								// ball moves straight on to the three final steps.
								int _bound4 = (int) (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38;
								for (int _index5 = 0; _index5 < _bound4; _index5++) {
									SelbeTorMod.queueServerWork((int) (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).tick, () -> {
										if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos <= 35) {
											{
												SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
												_vars.Ballpos = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos + 1;
												_vars.syncPlayerVariables(entity);
											}
										} else {
											{
												SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
												_vars.Ballpos = 0;
												_vars.syncPlayerVariables(entity);
											}
										}
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
													"playsound minecraft:ui.button.click voice @p ~ ~ ~ 0.5 2");
									});
									{
										SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
										// Slow steps are three ticks apart. Example: random38 = 4
										// puts steps at 78, 81, 84 and 87 ticks after the call.
										_vars.tick = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).tick + 3;
										_vars.syncPlayerVariables(entity);
									}
								}
							}
						});
						// The final phase starts at 77 + 3 * random38, one tick after the last
						// slow step at 76 + 2 + 3 * (random38 - 1). Example: random38 = 4 gives
						// tick 89, and the three steps below land at 109, 129 and 149.
						SelbeTorMod.queueServerWork((int) (77 + ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).random38 * 3)), () -> {
							// Each of these three nested steps waits 20 ticks after the one before
							// it, giving a slowing-down effect. Nesting makes each step be queued
							// only after the previous one has run.
							SelbeTorMod.queueServerWork(20, () -> {
								if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos <= 35) {
									{
										SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
										_vars.Ballpos = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos + 1;
										_vars.syncPlayerVariables(entity);
									}
								} else {
									{
										SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
										_vars.Ballpos = 0;
										_vars.syncPlayerVariables(entity);
									}
								}
								if (world instanceof ServerLevel _level)
									_level.getServer().getCommands()
											.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
													"playsound minecraft:ui.button.click voice @p ~ ~ ~ 0.5 2");
								SelbeTorMod.queueServerWork(20, () -> {
									if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos <= 35) {
										{
											SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
											_vars.Ballpos = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos + 1;
											_vars.syncPlayerVariables(entity);
										}
									} else {
										{
											SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
											_vars.Ballpos = 0;
											_vars.syncPlayerVariables(entity);
										}
									}
									if (world instanceof ServerLevel _level)
										_level.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
												"playsound minecraft:ui.button.click voice @p ~ ~ ~ 0.5 2");
									SelbeTorMod.queueServerWork(20, () -> {
										if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos <= 35) {
											{
												SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
												_vars.Ballpos = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos + 1;
												_vars.syncPlayerVariables(entity);
											}
										} else {
											{
												SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
												_vars.Ballpos = 0;
												_vars.syncPlayerVariables(entity);
											}
										}
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands()
													.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
															"playsound minecraft:ui.button.click voice @p ~ ~ ~ 0.5 2");
										// The outcome is judged 10 ticks after the last step. The
										// total step count is 74 + random38 + 3, so from a start
										// of 0 the final slot is (random38 + 3) mod 37. Example:
										// random38 = 5 lands on 8.
										SelbeTorMod.queueServerWork(10, () -> {
											// Wins on the 18 even slots from 2 to 36. Slot 0 and
											// all odd slots lose. Example: random38 = 36 gives 39
											// mod 37 = 2, a win, while random38 = 37 gives 3, a
											// loss.
											if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 2 || (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 4
													|| (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 6 || (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 8
													|| (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 10 || (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 12
													|| (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 14 || (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 16
													|| (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 18 || (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 20
													|| (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 22 || (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 24
													|| (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 26 || (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 28
													|| (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 30 || (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 32
													|| (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 34 || (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Ballpos == 36) {
												if (world instanceof ServerLevel _level)
													_level.getServer().getCommands().performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
															"playsound minecraft:entity.player.levelup voice @p ~ ~ ~ 1 1");
												if (entity instanceof Player _plr) {
													AbstractContainerMenu _menu = _plr.containerMenu;
													if (_menu instanceof SelbeTorModMenus.MenuAccessor _menuAccessor) {
														_menuAccessor.sendMenuStateUpdate(_plr, 0, "betroulette", "YOU WIN!!!", true);
													}
												}
												{
													SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
													// Pays double the stored stake. The stake was
													// already deducted at the start, so the net gain
													// equals the bet.
													_vars.Bakiyealltin = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin + (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).spinbet * 2;
													_vars.syncPlayerVariables(entity);
												}
											} else {
												if (world instanceof ServerLevel _level)
													_level.getServer().getCommands().performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
															"playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3");
												if (entity instanceof Player _plr) {
													AbstractContainerMenu _menu = _plr.containerMenu;
													if (_menu instanceof SelbeTorModMenus.MenuAccessor _menuAccessor) {
														_menuAccessor.sendMenuStateUpdate(_plr, 0, "betroulette", "YOU LOSE!!!", true);
													}
												}
											}
											// After 60 more ticks, clears spinbet and Ballpos and
											// then the spinning flag. This lets the next spin
											// start from slot 0, which keeps the two-lap
											// arithmetic above exact.
											SelbeTorMod.queueServerWork(60, () -> {
												{
													SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
													_vars.spinbet = 0;
													_vars.syncPlayerVariables(entity);
												}
												{
													SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
													_vars.Ballpos = 0;
													_vars.syncPlayerVariables(entity);
												}
												{
													SelbeTorModVariables.PlayerVariables _vars = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES));
													_vars.spinning = false;
													_vars.syncPlayerVariables(entity);
												}
												if (entity instanceof Player _plr) {
													AbstractContainerMenu _menu = _plr.containerMenu;
													if (_menu instanceof SelbeTorModMenus.MenuAccessor _menuAccessor) {
														// Empties the shared "betroulette" text, wiping the
														// win or lose message so the field is ready for a
														// new bet.
														_menuAccessor.sendMenuStateUpdate(_plr, 0, "betroulette", "", true);
													}
												}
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
	}
}
