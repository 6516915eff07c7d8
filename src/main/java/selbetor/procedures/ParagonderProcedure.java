/*
 * Moves an amount of the Bakiyealltin balance from the player whose menu is open to another online
 * player named in that menu, then tells both players and reorders the sender's list of recent
 * recipients. Every input comes from the open menu's text state: the recipient name under
 * "oyuncuisim", the amount under "tutargirin" and an optional note under "message". Each is read
 * as "" when the entity isn't a Player or its open menu isn't a SelbeTorModMenus.MenuAccessor. A
 * successful transfer changes and syncs both players' variables and closes the sender's menu. A
 * bad amount, a short balance or an unknown name instead writes a notice back into the matching
 * menu field.
 */
package selbetor.procedures;

import java.util.ArrayList;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

import selbetor.SelbeTorMod;
import selbetor.init.SelbeTorModMenus;
import selbetor.network.SelbeTorModVariables;

public class ParagonderProcedure {
	/**
	 * The entity is the sender and the world supplies the online players to search; a null entity
	 * ends the call at once.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Iterates over a copy of the player list, so the loop is not disturbed if that list
		// changes while it runs.
		for (Entity entityiterator : new ArrayList<>(world.players())) {
			// The recipient is found by an exact, case-sensitive match of display-name strings
			// against the entered name.
			if (entityiterator.getDisplayName().getString()
					.equals(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
							? _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _mnu
									? _mnu.getMenuState(0, "oyuncuisim", "")
									: ""
							: "")) {
				// The balance test uses the parsed amount, so text that fails to parse counts as 0
				// and passes whenever the balance is at least 0; the > 0 test below then rejects
				// it.
				if (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin >= new Object() {
					// Trims the text, parses it as a double and returns 0 on any parse failure,
					// e.g. " 25 " gives 25.0 and "abc" gives 0.
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
						? _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _mnu
								? _mnu.getMenuState(0, "tutargirin", "")
								: ""
						: "")) {
					// Only strictly positive amounts are moved; 0, a negative such as "-5" and
					// unparseable text all end in the "Error!" branch.
					if (new Object() {
						double convert(String s) {
							try {
								return Double.parseDouble(s.trim());
							} catch (Exception e) {
							}
							return 0;
						}
					}.convert((entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
							? _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _mnu ? _mnu.getMenuState(0, "tutargirin", "") : ""
							: "")) > 0) {
						{
							// Credits the recipient first: a recipient balance of 10 with an
							// amount of 25 becomes 35.
							double _setval = entityiterator.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin + new Object() {
								double convert(String s) {
									try {
										return Double.parseDouble(s.trim());
									} catch (Exception e) {
									}
									return 0;
								}
							}.convert(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
									? _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _mnu ? _mnu.getMenuState(0, "tutargirin", "") : ""
									: "");
							entityiterator.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin = _setval;
							entityiterator.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entityiterator);
						}
						{
							// Debits the sender by the same parsed amount, e.g. 100 - 25 leaves
							// 75. If the sender names themselves, the credit above and this debit
							// touch the same data and cancel out.
							double _setval = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin - new Object() {
								double convert(String s) {
									try {
										return Double.parseDouble(s.trim());
									} catch (Exception e) {
									}
									return 0;
								}
							}.convert(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
									? _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _mnu ? _mnu.getMenuState(0, "tutargirin", "") : ""
									: "");
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).Bakiyealltin = _setval;
							entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
						}
						// Both notices quote the raw typed text rather than the parsed number, so
						// " 25 " keeps its spaces. They are sent only on the server side, and to
						// chat because the overlay flag is false.
						if ((entityiterator instanceof Player _player && !_player.level().isClientSide()))
							_player.displayClientMessage(Component.literal(
									"§9 [Semji Bank]: §6"
											+ (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
													? _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _mnu
															? _mnu.getMenuState(0, "tutargirin", "")
															: ""
													: "")
											+ " Gold §fhas been sent to your account by §a" + entity.getDisplayName().getString()),
									false);
						if ((entity instanceof Player _player && !_player.level().isClientSide()))
							_player.displayClientMessage(Component.literal(
									"§9 [Semji Bank]: §6"
											+ (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
													? _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _mnu
															? _mnu.getMenuState(0, "tutargirin", "")
															: ""
													: "")
											+ " Gold §fhas been sent to §a" + entityiterator.getDisplayName().getString()),
									false);
						// The optional note reaches the recipient only when the "message" field is
						// non-empty.
						if (!(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
								? _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _mnu ? _mnu.getMenuState(0, "message", "") : ""
								: "").equals(""))
							if ((entityiterator instanceof Player _player && !_player.level().isClientSide()))
								_player.displayClientMessage(
										Component.literal("§9 [Message]: §f§o" + (entity instanceof Player _plr
												&& _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor
														? _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _mnu
																? _mnu.getMenuState(0, "message", "")
																: ""
														: "")),
										false);
						// Keeps suggestion1 to suggestion5 as recent recipients, newest first. A
						// name not in slots 1 to 4 pushes every slot down one and drops the old
						// suggestion5, so a name that was only in slot 5 also ends up in slot 1. A
						// name already in slot 2, 3 or 4 moves to slot 1, and only the slots above
						// it shift. A name already in suggestion1 leaves the list unchanged.
						if (!(entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion1.equals(entityiterator.getDisplayName().getString())
								|| entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion2.equals(entityiterator.getDisplayName().getString())
								|| entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion3.equals(entityiterator.getDisplayName().getString())
								|| entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion4.equals(entityiterator.getDisplayName().getString()))) {
							{
								// The copies run from the bottom slot upward so each value is
								// moved before it is overwritten; e.g. slots A,B,C,D,E with
								// recipient X become X,A,B,C,D.
								String _setval = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion4;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion5 = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								String _setval = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion4 = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								String _setval = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion2;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion3 = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								String _setval = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion1;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion2 = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								String _setval = entityiterator.getDisplayName().getString();
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion1 = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
						} else if (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion2.equals(entityiterator.getDisplayName().getString())) {
							{
								// Example: slots A,X,C become X,A,C.
								String _setval = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion1;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion2 = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								String _setval = entityiterator.getDisplayName().getString();
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion1 = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
						} else if (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion3.equals(entityiterator.getDisplayName().getString())) {
							{
								// Example: slots A,B,X,D become X,A,B,D.
								String _setval = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion2;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion3 = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								String _setval = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion1;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion2 = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								String _setval = entityiterator.getDisplayName().getString();
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion1 = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
						} else if (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion4.equals(entityiterator.getDisplayName().getString())) {
							{
								// Example: slots A,B,C,X,E become X,A,B,C,E.
								String _setval = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion3;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion4 = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								String _setval = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion2;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion3 = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								String _setval = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion1;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion2 = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
							{
								String _setval = entityiterator.getDisplayName().getString();
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).suggestion1 = _setval;
								entity.getData(SelbeTorModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
							}
						}
						// The sender's menu closes only after a successful transfer, so the error
						// notices below appear in a menu that is still open.
						if (entity instanceof Player _player)
							_player.closeContainer();
					} else {
						// The error text goes into the amount field through a task queued with
						// SelbeTorMod.queueServerWork and a delay of 2. The task checks the menu
						// again when it runs because the player may have closed it in the
						// meantime.
						SelbeTorMod.queueServerWork(2, () -> {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _mnu)
								_mnu.sendMenuStateUpdate(_plr, 0, "tutargirin", "Error!", true);
						});
					}
				} else {
					// Reached when the sender's balance is below the parsed amount, e.g. a balance
					// of 10 and an amount of 25.
					SelbeTorMod.queueServerWork(2, () -> {
						if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _mnu)
							_mnu.sendMenuStateUpdate(_plr, 0, "tutargirin", "INSUFFICENT BALANCE!", true);
					});
				}
			} else if (world.players().stream().noneMatch(_online -> _online.getDisplayName().getString()
					.equals(entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _mnu ? _mnu.getMenuState(0, "oyuncuisim", "") : ""))) {
				// Reached only when this player's name doesn't match and no online player has the
				// entered name; the notice replaces the text in the name field.
				SelbeTorMod.queueServerWork(2, () -> {
					if (entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor _mnu)
						_mnu.sendMenuStateUpdate(_plr, 0, "oyuncuisim", "PLAYER OFFLINE!", true);
				});
			}
		}
	}
}
