/*
 * Runs a betting race for one entity. It reads a bet amount typed into a menu field and checks it
 * against the entity's stored balance and its racing flag. If the bet is accepted, the stake moves
 * from the balance into a held bet, and a chain of delayed server tasks then steps five animal
 * position counters from 1 up to 6. A single Math.random roll made at the start picks one of five
 * equally likely scripts: the horse script pays back four times the stake, and the other four only
 * report a loss. Every script ends with a delayed reset that clears the racing flag, the held bet,
 * all positions and the menu text, and only then can a new bet be placed. All race state lives in
 * the entity's PLAYER_VARIABLES attachment and is synced after each write.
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
 * Holds only the static entry point and keeps no fields of its own. Every piece of race state sits
 * in the entity's attachment or in the arguments captured by the queued lambdas, so two entities
 * can race at the same time without sharing anything here.
 */
public class BethorseProcedure {
	/**
	 * Starts one race if the bet is acceptable and otherwise returns without changing anything.
	 * The world is used only to reach the server for sound commands, and x, y, z only as the
	 * origin of those commands. A world that is not a ServerLevel therefore still runs the race,
	 * the payout and the reset, but plays no sounds. The method returns as soon as the first tasks
	 * are queued, and the race itself unfolds in those tasks.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity has no attachment to read or write, so the call does nothing at all.
		if (entity == null)
			return;
		// Holds the one roll that selects the race script. The initial 0 is always overwritten
		// before any branch test reads it.
		double Random = 0;
		// Three conditions must all hold: the balance covers the bet, the bet is strictly
		// positive, and no race is already running for this entity. The bet text comes from menu
		// state index 0 under the key horsebet, but only when the entity is a Player whose open
		// container is a MenuAccessor. In every other case the empty string is parsed, which
		// yields 0 and fails the positive check. Example: balance 50 with text " 20 " passes;
		// "abc", "-5" or "NaN" fails, because NaN compares false in both tests.
		if (((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin >= new Object() {
			// Parses the trimmed text as a double. Any exception, such as a NumberFormatException
			// from empty or non-numeric text, falls through to 0. This same helper is written out
			// again at each of the four places the bet is read, so a change to the parsing rule
			// has to be made in all four.
			double convert(String s) {
				try {
					return Double.parseDouble(s.trim());
				} catch (Exception e) {
				}
				// Reached only after a failed parse, so unreadable text counts as a bet of 0 and
				// is then rejected by the positive check below.
				return 0;
			}
		}.convert(((entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) ? _menu.getMenuState(0, "horsebet", "") : "")))
				&& (new Object() {
					// Second parse of the same field, used for the positive-amount test. A zero
					// bet always passes the balance comparison, since any non-negative balance is
					// at least 0, so this test is what rejects empty, zero, negative or
					// unparseable input.
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(((entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) ? _menu.getMenuState(0, "horsebet", "") : ""))
						> 0) && !(entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).racing) {
			{
				// Takes the stake out of the balance before the race runs, so a losing race needs
				// no further balance change. The text is parsed again here, and the same server
				// call still sees the same field contents as in the checks. Example: balance 100
				// and bet 10 leave 90.
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.Bakiyealltin = ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin
						- new Object() {
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}.convert(((entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) ? _menu.getMenuState(0, "horsebet", "") : "")));
				// Each block fetches the attachment again and syncs right after its single write,
				// so setting several fields sends one sync per field.
				_vars.syncPlayerVariables(entity);
			}
			{
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				// Keeps the stake in Racebet because the bet text is overwritten by a status
				// message two delay units later. The payout at the end of the horse script reads
				// this field, not the menu.
				_vars.Racebet = new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(((entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu) ? _menu.getMenuState(0, "horsebet", "") : ""));
				_vars.syncPlayerVariables(entity);
			}
			{
				// While racing is true, the guard above rejects any further bet from this entity.
				// Only the reset task at the end of the chosen script sets it back to false, so
				// this flag is what stops overlapping races from writing to the same position
				// fields.
				SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
				_vars.racing = true;
				_vars.syncPlayerVariables(entity);
			}
			// After a delay of 2, writes a status text into the same horsebet key the bet was read
			// from. From then until the reset, the field holds messages rather than a number, and
			// any attempt to re-read it would parse to 0.
			SelbeTorMod.queueServerWork(2, () -> {
				if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
					_menu.sendMenuStateUpdate(_player, 0, "horsebet", "Race started!", true);
				// Each sound command runs from a source at (x, y, z) with permission level 4 and
				// suppressed output. The selector @p picks the player nearest that point, which
				// need not be the betting entity.
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
							new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"playsound semji_net:start voice @p ~ ~ ~");
			});
			// Math.random returns a value in [0, 1), which the branches split into five bands of
			// width 0.2. The outcome is fixed here, before any position changes. The result
			// message and payout never read the position values, so changing a script's numbers
			// only changes what is shown. Example: 0.37 fails < 0.2 and passes < 0.4, which
			// selects the cow script.
			Random = Math.random();
			// Band [0, 0.2), the horse script: one roll in five, and the only branch that pays
			// anything back.
			if (Random < 0.2) {
				// The first step comes after a delay of 4 and sets all five positions to 1. Each
				// later step is queued from inside the previous one, so the delays add up: steps
				// land at 4, 36, 68, 100, 132 and 164 after the call, and the reset at 264. All
				// five scripts use this same timing.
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
					// One running sound per step, played after that step's positions are written.
					// A missing ServerLevel skips only the sound; the nested scheduling below
					// still happens.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
								Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
					// Step 2: horse, cow, pig and chicken move to 2, and sheep stays at 1.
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
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
						// Step 3: horse 3, cow 3, sheep 2, pig 2, chicken 3.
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
								_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
										Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
							// Step 4: horse 4 is level with cow 4, and sheep and pig trail at 3
							// with chicken.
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
									_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
											Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
								// Step 5: horse takes the lead at 5, and every other animal is at
								// 4.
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
										_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
												Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
									// Final step: horse reaches 6 and every other animal ends on
									// 5. Every script ends this way, with its own winner at 6.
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
										// A level-up sound marks the win, where the losing scripts
										// play a low-pitched cat sound instead.
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4,
													"", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
													"playsound minecraft:entity.player.levelup voice @p ~ ~ ~");
										// Shows the result in the same menu field that held the
										// bet. If the player has since closed the menu, the
										// message is skipped, but the payout below still happens.
										if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
											_menu.sendMenuStateUpdate(_player, 0, "horsebet", "YOU WIN!!!", true);
										{
											// Pays four times the held stake on top of the already
											// reduced balance, so the net gain is three times the
											// stake. Example: balance 100 with bet 10 drops to 90
											// at the start and rises to 90 + 40 = 130 here. With a
											// win chance of one in five, the expected return is
											// 0.8 of the stake.
											SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
											_vars.Bakiyealltin = ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin
													+ ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Racebet * 4));
											_vars.syncPlayerVariables(entity);
										}
										// After a further delay of 100, clears racing, Racebet and
										// all five positions to 0 and then empties the menu text.
										// Until this task runs, execute refuses new bets from this
										// entity.
										SelbeTorMod.queueServerWork(100, () -> {
											{
												SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
												// racing is cleared here, inside the same task that
												// zeroes the other fields, so the next bet is only
												// accepted once this whole task has finished.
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
											// Empties the status text so the bet field is blank
											// for the next entry. A player without the menu open
											// misses only this update, because the variables are
											// reset either way.
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
												_menu.sendMenuStateUpdate(_player, 0, "horsebet", "", true);
										});
									});
								});
							});
						});
					});
				});
			} else if (Random < 0.4) {
				// Band [0.2, 0.4), the cow script. The stake taken at the start is simply kept,
				// and the timing matches the horse script step for step.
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
					// Running sound for the first step. As in every script, it comes after all
					// five positions are set to 1.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
								Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
					// Step 2: cow stays at 1 while the other four move to 2.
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
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
						// Step 3: cow catches up to 3, level with sheep, pig and chicken, while
						// horse stays at 2.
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
								_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
										Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
							// Step 4: horse 3, cow 4, sheep 3, pig 4, chicken 3.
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
									_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
											Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
								// Step 5: cow leads at 5, and horse, sheep, pig and chicken are at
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
									if (world instanceof ServerLevel _level)
										_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4,
												"", Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
									// Final step: cow reaches 6 and the rest end at 5. No balance
									// change follows, so the loss is exactly the stake removed at
									// the start.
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
										// The leading slash is accepted because the prefixed
										// command call allows an optional slash. The trailing 1
										// and 0.3 set volume and pitch, which makes a lowered cat
										// sound for a loss.
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
																	Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
															"/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3");
										// Loss message in the bet field. Racebet keeps the stake
										// until the reset below clears it.
										if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
											_menu.sendMenuStateUpdate(_player, 0, "horsebet", "YOU LOSE !!!", true);
										// Same reset as in the horse script, after a delay of 100:
										// racing, held bet and positions go to 0, and the menu
										// text is emptied.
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
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
												_menu.sendMenuStateUpdate(_player, 0, "horsebet", "", true);
										});
									});
								});
							});
						});
					});
				});
			} else if (Random < 0.6) {
				// Band [0.4, 0.6), the sheep script, with the same timing and a loss for the
				// bettor.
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
					// Running sound for the opening step at positions 1.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
								Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
					// Step 2: cow stays at 1 while horse, sheep, pig and chicken move to 2.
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
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
						// Step 3: horse 3, cow 2, sheep 3, pig 3, chicken 2.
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
								_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
										Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
							// Step 4: horse, sheep and pig share the lead at 4, and cow and
							// chicken trail at 3.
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
									_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
											Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
								// Step 5: sheep and pig lead at 5, horse stays at 4, and cow and
								// chicken reach 4.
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
										_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
												Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
									// Final step: sheep reaches 6 and the other four end at 5.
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
										// Loss sound, the same lowered cat sound used by every
										// losing script.
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
																	Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
															"/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3");
										// Loss message in the bet field. The balance is left
										// untouched because the stake was already removed when the
										// race began.
										if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
											_menu.sendMenuStateUpdate(_player, 0, "horsebet", "YOU LOSE!!!", true);
										// Reset after a delay of 100, identical to the other
										// scripts, which makes a new bet possible again.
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
											// Clears the status text last, after the variables, so
											// the field is blank once racing is false.
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
												_menu.sendMenuStateUpdate(_player, 0, "horsebet", "", true);
										});
									});
								});
							});
						});
					});
				});
			} else if (Random < 0.8) {
				// Band [0.6, 0.8), the pig script, again a loss for the bettor.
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
					// Running sound for the opening step at positions 1.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
								Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
					// Step 2: horse and chicken stay at 1, and cow, sheep and pig move to 2.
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
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
						// Step 3: horse 2, cow 3, sheep 3, pig 3, chicken 2.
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
								_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
										Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
							// Step 4: cow and pig lead at 4, and horse, sheep and chicken are at
							// 3.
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
									_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
											Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
								// Step 5: cow and pig lead at 5, and horse, sheep and chicken are
								// at 4.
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
										_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
												Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
									// Final step: pig reaches 6, while cow stays at 5 and the
									// others catch up to 5.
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
										// Loss sound, played only when the world is a ServerLevel.
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4,
													"", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
													"/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3");
										// Loss message in the bet field, replacing the earlier
										// start text.
										if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
											_menu.sendMenuStateUpdate(_player, 0, "horsebet", "YOU LOSE!!!", true);
										// Reset after a delay of 100, clearing the same seven
										// pieces of state as the other scripts.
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
											// Empties the status text once the reset fields are
											// written.
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
												_menu.sendMenuStateUpdate(_player, 0, "horsebet", "", true);
										});
									});
								});
							});
						});
					});
				});
			} else {
				// Remaining band [0.8, 1), the chicken script. As the final else, it takes every
				// roll not caught above, so its share is also 0.2.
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
					// Running sound for the opening step at positions 1.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
								Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
					// Step 2: horse stays at 1, and cow, sheep, pig and chicken move to 2.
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
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
						// Step 3: cow and chicken lead at 3, and horse, sheep and pig are at 2.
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
								_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
										Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
							// Step 4: cow and chicken lead at 4, and horse, sheep and pig are at
							// 3.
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
									_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
											Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
								// Step 5: cow, pig and chicken are at 5, and horse and sheep at 4.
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
										_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
												Component.literal(""), _level.getServer(), null).withSuppressedOutput(), "playsound semji_net:running voice @p ~ ~ ~");
									// Final step: chicken reaches 6, and the others end at 5.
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
										// Loss sound, the same command string as the other losing
										// scripts.
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4,
													"", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
													"/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3");
										// Loss message in the bet field. Nothing is paid, and
										// Racebet is cleared only by the reset.
										if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
											_menu.sendMenuStateUpdate(_player, 0, "horsebet", "YOU LOSE!!!", true);
										// Reset after a delay of 100, the last task queued by this
										// call. After it runs, the entity holds no race state, and
										// execute accepts the next bet.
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
											// Empties the status text so the field can take a new
											// bet amount.
											if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
												_menu.sendMenuStateUpdate(_player, 0, "horsebet", "", true);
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
