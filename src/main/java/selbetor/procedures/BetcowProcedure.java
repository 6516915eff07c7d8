/*
 * Runs a five-animal race bet entirely through per-player attached variables, which are the only
 * state shared between the call and its queued tasks. A guarded entry takes the stake from the
 * balance, stores it in Racebet and sets the racing lock. It then draws one random number to pick
 * one of five fixed scripts. Each script is a chain of server work tasks: a task writes all five
 * positions, plays a sound and queues the next task. A finish task announces the result, and a
 * reset task 100 later clears the bet and lifts the lock. The menu's horsebet field is both the
 * stake input and the place where status and result text are shown.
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
 * runs one animal race bet for a player. It takes the stake typed into the "horsebet" menu field
 * and plays out a scripted six-frame race by writing the five *pos variables, then settles the bet
 * at the finish. All timing goes through nested SelbeTorMod.queueServerWork calls, and each inner
 * call is made inside the task that encloses it, so every delay counts from when that enclosing
 * task ran, not from the call to execute.
 */
public class BetcowProcedure {
    /**
     * entry point. A race starts only when four things hold: the entity is a player with a
     * SelbeTorModMenus.MenuAccessor menu open, the parsed stake is above 0, the balance
     * Bakiyealltin covers it, and racing is false. Otherwise nothing changes. x, y and z are used
     * only as the origin of the sound commands, and world only to reach the server for them.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // A null entity returns before any variable is read or written. A non-player entity passes
        // this check but is turned away by the guard below, because its stake string is the empty
        // default, which parses to 0 and fails the greater-than-zero test.
        if (entity == null)
            return;
        // Holds the single Math.random() draw that picks the race script. It is assigned only
        // after the start task is queued and is read only by the if/else chain, never inside a
        // queued task, so the whole outcome is fixed at call time, before any frame has run.
        double random = 0;
        // The three tests are joined by short-circuit && and run left to right: balance at least
        // the stake, stake above 0, racing false. The stake is parsed again for each use, four
        // parses of the same field per accepted call. Example: balance 50 and field " 20 " give 50
        // >= 20 and 20 > 0, so with no race running the bet proceeds. Field "abc" parses to 0, so
        // 50 >= 0 passes but 0 > 0 fails and nothing changes.
        if ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin >= (new Object() {
            // Anonymous helper that turns the menu text into a double. A fresh instance with the
            // same body is built at each of the four parse sites, so all four always give the same
            // result for the same text.
            double convert(String s) {
                try {
                    // Surrounding whitespace is trimmed first, so " 12.5 " gives 12.5. Any text
                    // Double.parseDouble accepts is taken, including exponent forms such as "1e2",
                    // which gives 100. "NaN" parses to NaN, which fails every comparison and
                    // therefore the stake test.
                    return Double.parseDouble(s.trim());
                } catch (Exception e) {
                }
                // Reached when parsing throws, as it does for non-numeric text and for the empty
                // string used when the entity is not a player with a MenuAccessor menu open. The 0
                // returned then fails the greater-than-zero test, so an unreadable stake starts no
                // race.
                return 0;
            }
        }.convert((entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor ? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getMenuState(0, "horsebet",
                "") : ""))) && ((new Object() {
                    // Second parse, used for the greater-than-zero test. This is the test that
                    // rejects zero, negative, empty and unparseable stakes. The balance test alone
                    // would accept a stake of 0 or -5 whenever the balance is 0 or more.
                    double convert(String s) {
                        try {
                            return Double.parseDouble(s.trim());
                        } catch (Exception e) {
                        }
                        return 0;
                    }
                }.convert((entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor ? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getMenuState(0, "horsebet",
                        "") : "")) > 0) && (!(entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).racing))) {
            {
                // The stake leaves the balance here, before the race plays out, so a loss needs no
                // later balance write and a win only adds its payout. Example: balance 100 and
                // stake 30 leave 70. Because the guard required balance >= stake, the result here
                // is 0 or more.
                SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
                _vars.Bakiyealltin = (entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin - (new Object() {
                    double convert(String s) {
                        try {
                            return Double.parseDouble(s.trim());
                        } catch (Exception e) {
                        }
                        return 0;
                    }
                }.convert((entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor ? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getMenuState(0, "horsebet",
                        "") : "")));
                // Every field write in this method is followed by its own syncPlayerVariables call
                // on the same entity. Each race frame below therefore makes five such calls, one
                // per position.
                _vars.syncPlayerVariables(entity);
            }
            {
                // Racebet keeps the stake for the win payout. The finish task reads it back from
                // the player variables rather than from a captured local, and every reset task
                // sets it back to 0.
                SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
                _vars.Racebet = (new Object() {
                    double convert(String s) {
                        try {
                            return Double.parseDouble(s.trim());
                        } catch (Exception e) {
                        }
                        return 0;
                    }
                }.convert((entity instanceof Player _plr && _plr.containerMenu instanceof SelbeTorModMenus.MenuAccessor ? ((SelbeTorModMenus.MenuAccessor) _plr.containerMenu).getMenuState(0, "horsebet",
                        "") : "")));
                _vars.syncPlayerVariables(entity);
            }
            {
                // With racing true, any further call for this player fails the guard until the
                // reset task sets it false again. Counting the chain below, that happens 264 after
                // this call.
                SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
                _vars.racing = true;
                _vars.syncPlayerVariables(entity);
            }
            // Start task, queued 2 after the call, so it lands before frame 1 at 4. It only shows
            // the start text and plays the start sound. It does not touch the positions or the
            // balance, which execute has already set.
            SelbeTorMod.queueServerWork(2, () -> {
                // Uses index 0 and key "horsebet", the same index and key the stake is read from.
                // The text is sent only if the player still has a MenuAccessor menu open; if not,
                // it is skipped and the race goes on regardless. "Race started!" is not a number,
                // so convert would turn it into 0.
                if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
                    _menu.sendMenuStateUpdate(_player, 0, "horsebet", "Race started!", true);
                // Runs as a server command from a source at (x, y, z) with permission level 4 and
                // output suppressed. @p picks the player nearest that point, which need not be the
                // bettor, and ~ ~ ~ resolves to the same point. Outside a ServerLevel no sound
                // plays, but the race still runs.
                if (world instanceof ServerLevel _level)
                    _level.getServer().getCommands().performPrefixedCommand(
                            new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
                            "playsound semji_net:start voice @p ~ ~ ~");
            });
            // each branch plays out a fixed race; only the cow-wins branch pays out
            random = Math.random();
            // Five bands of width 0.2 over Math.random()'s range [0, 1), so each script has a 1 in
            // 5 chance. Example: 0.15 takes the script where Horsepos reaches 6, 0.35 Cowpos, 0.55
            // Sheeppos, 0.75 Pigpos, and 0.93 falls through to the else branch where Chickenpos
            // reaches 6.
            if (random < 0.2) {
                // Frame 1 of the horse script, 4 after the call. All five positions go from 0 to
                // 1. Each of the five scripts opens with this same all-1 frame; they first differ
                // in frame 2.
                SelbeTorMod.queueServerWork(4, () -> {
                    {
                        SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
                        // Position values run from 0 to 6 over a race. 0 is the value before frame
                        // 1 and after reset, 1 is the value in frame 1, and 6 appears only once,
                        // for the script's winner in its finish frame. Across all five scripts, no
                        // position ever drops from one frame to the next.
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
                    // The running sound plays with each of frames 1 to 5. The finish frame plays a
                    // result sound instead.
                    if (world instanceof ServerLevel _level)
                        _level.getServer().getCommands().performPrefixedCommand(
                                new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
                                "playsound semji_net:running voice @p ~ ~ ~");
                    // Frame 2 is queued from inside frame 1, so it runs 32 after frame 1, at 36
                    // counting from the call. Positions: horse 2, cow 2, sheep 1, pig 2, chicken
                    // 2, so the sheep is the only one left behind.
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
                            // The sheep stays on 1 for a second frame. In every script each step
                            // between frames is 0, 1 or 2, so a stalled animal can catch up by at
                            // most two places per frame.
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
                                    "playsound semji_net:running voice @p ~ ~ ~");
                        // Frame 3 runs 32 after frame 2, at 68 from the call. Positions: horse 3,
                        // cow 3, sheep 2, pig 2, chicken 3; the pig holds its place this frame
                        // while the sheep moves up.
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
                                        "playsound semji_net:running voice @p ~ ~ ~");
                            // Frame 4 runs at 100 from the call. Positions: horse 4, cow 4, sheep
                            // 3, pig 3, chicken 3, with horse and cow sharing the lead.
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
                                            new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
                                            "playsound semji_net:running voice @p ~ ~ ~");
                                // Frame 5 runs at 132 from the call. The horse is alone in front
                                // on 5 and the other four are level on 4, so the result is already
                                // visible one frame before the finish.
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
                                                new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
                                                "playsound semji_net:running voice @p ~ ~ ~");
                                    // Finish frame at 164 from the call: horse 6 and the other
                                    // four on 5. This is the only frame of this script that
                                    // contains a 6. It is a losing script, so no balance write
                                    // follows; the stake already left the balance in execute.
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
                                        // The loss sound is the cat ambient sound at volume 1 and
                                        // pitch 0.3. performPrefixedCommand drops a leading slash,
                                        // so this command runs the same way as the unslashed
                                        // playsound commands above.
                                        if (world instanceof ServerLevel _level)
                                            _level.getServer().getCommands()
                                                    .performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
                                                            .withSuppressedOutput(), "/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3");
                                        // Result text for a loss, written to the same horsebet
                                        // field. It stays there for the 100 before the reset task
                                        // empties it. During that time racing is still true, so a
                                        // new bet from this player is refused.
                                        if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
                                            _menu.sendMenuStateUpdate(_player, 0, "horsebet", "YOU LOSE !!!", true);
                                        // Reset task, queued 100 after the finish, at 264 from the
                                        // call. It returns racing, Racebet, all five positions and
                                        // the field text to their idle values. It leaves the
                                        // balance unchanged, so the stake deducted at the start
                                        // stays lost.
                                        SelbeTorMod.queueServerWork(100, () -> {
                                            {
                                                SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
                                                // Setting racing to false reopens the guard in
                                                // execute. Until this runs, every call for this
                                                // player is refused, including those made while the
                                                // result text is on screen.
                                                _vars.racing = false;
                                                _vars.syncPlayerVariables(entity);
                                            }
                                            {
                                                SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
                                                // In this script nothing reads Racebet after execute
                                                // stores it. Only the cow script's finish uses it,
                                                // so here it is simply cleared for the next bet.
                                                _vars.Racebet = 0;
                                                _vars.syncPlayerVariables(entity);
                                            }
                                            {
                                                SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
                                                // All five positions go back to 0, the value they
                                                // held before frame 1. After that, a new race starts
                                                // again from the same all-1 opening frame.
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
                                            // Empties the horsebet field, so the player has to
                                            // type a new stake. An empty field parses to 0 and
                                            // would be refused by the greater-than-zero test. Like
                                            // the other menu writes, this happens only while a
                                            // MenuAccessor menu is open.
                                            if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
                                                _menu.sendMenuStateUpdate(_player, 0, "horsebet", "", true);
                                        });
                                    });
                                });
                            });
                        });
                    });
                });
            } else if (random < 0.4) {
                // Cow script, taken for 0.2 <= random < 0.4, the one outcome that pays. Frame 1 at
                // 4 is the same all-1 opening as in the other scripts.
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
                                "playsound semji_net:running voice @p ~ ~ ~");
                    // Frame 2 at 36: horse 2, cow 1, sheep 2, pig 2, chicken 2. The cow is the one
                    // animal that stalls, so the winner starts in last place.
                    SelbeTorMod.queueServerWork(32, () -> {
                        {
                            SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
                            _vars.Horsepos = 2;
                            _vars.syncPlayerVariables(entity);
                        }
                        {
                            SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
                            // The cow stays on 1 here and then moves from 1 to 3 in the next
                            // frame. Across the five scripts there are only two steps of 2; the
                            // other is the pig's 3 to 5 in the chicken script.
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
                                    "playsound semji_net:running voice @p ~ ~ ~");
                        // Frame 3 at 68: horse 2, cow 3, sheep 3, pig 3, chicken 3. The cow
                        // rejoins the pack in one frame, and the horse, which stalls this frame,
                        // is now last.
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
                                        "playsound semji_net:running voice @p ~ ~ ~");
                            // Frame 4 at 100: horse 3, cow 4, sheep 3, pig 4, chicken 3. Cow and
                            // pig share the lead on 4.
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
                                            new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
                                            "playsound semji_net:running voice @p ~ ~ ~");
                                // Frame 5 at 132: the cow is alone on 5, and horse, sheep, pig and
                                // chicken are level on 4.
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
                                                new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
                                                "playsound semji_net:running voice @p ~ ~ ~");
                                    // Finish at 164: cow 6 and the rest on 5. Unlike the four
                                    // losing finishes, this task also writes the balance before it
                                    // queues the reset.
                                    SelbeTorMod.queueServerWork(32, () -> {
                                        {
                                            SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
                                            _vars.Horsepos = 5;
                                            _vars.syncPlayerVariables(entity);
                                        }
                                        {
                                            SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
                                            // The cow reaching 6 and the payout below are linked
                                            // only by being in the same branch. The payout does
                                            // not test any position value.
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
                                        // Win sound: the player level-up sound at default volume
                                        // and pitch, used instead of the low-pitched cat sound of
                                        // the four losing finishes.
                                        if (world instanceof ServerLevel _level)
                                            _level.getServer().getCommands()
                                                    .performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
                                                            .withSuppressedOutput(), "playsound minecraft:entity.player.levelup voice @p ~ ~ ~");
                                        // The win text goes to the same field the loss text uses
                                        // in the other scripts. It is sent just before the payout,
                                        // in the same task, and only if the MenuAccessor menu is
                                        // still open; the payout itself does not depend on the
                                        // menu.
                                        if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
                                            _menu.sendMenuStateUpdate(_player, 0, "horsebet", "YOU WIN!!!", true);
                                        {
                                            // Adds four times Racebet, which execute set to the
                                            // stake. Since the stake was already taken, a win nets
                                            // three times the stake. Example: balance 100, stake
                                            // 10; execute leaves 90 and this adds 40, for 130.
                                            // Over five equally likely scripts a stake of 10
                                            // returns 40 one time in five, an average of 8, so the
                                            // mean result is -2 per race.
                                            SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
                                            _vars.Bakiyealltin = ((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Bakiyealltin + (((entity.getData(SelbeTorModVariables.PLAYER_VARIABLES)).Racebet) * 4));
                                            _vars.syncPlayerVariables(entity);
                                        }
                                        // Reset for the win script, again 100 after the finish and
                                        // 264 from the call. Racebet is zeroed here, after the
                                        // payout in the enclosing task has already read it.
                                        SelbeTorMod.queueServerWork(100, () -> {
                                            {
                                                SelbeTorModVariables.PlayerVariables _vars = entity.getData(SelbeTorModVariables.PLAYER_VARIABLES);
                                                // Lifting the lock lets the next bet start. Until
                                                // this runs, a second call is turned away even
                                                // though the win has already been paid out.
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
                                            // Clears the win text. The balance keeps the payout,
                                            // because the reset writes only racing, Racebet, the
                                            // five positions and the field.
                                            if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
                                                _menu.sendMenuStateUpdate(_player, 0, "horsebet", "", true);
                                        });
                                    });
                                });
                            });
                        });
                    });
                });
            } else if (random < 0.6) {
                // Sheep script, taken for 0.4 <= random < 0.6; a loss for the bettor. Frame 1 at 4
                // puts all five animals on 1.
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
                                "playsound semji_net:running voice @p ~ ~ ~");
                    // Frame 2 at 36: horse 2, cow 1, sheep 2, pig 2, chicken 2, with the cow
                    // stalled as in the cow script but here staying behind.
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
                                    "playsound semji_net:running voice @p ~ ~ ~");
                        // Frame 3 at 68: horse 3, cow 2, sheep 3, pig 3, chicken 2. Horse, sheep
                        // and pig lead together; cow and chicken trail.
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
                                        "playsound semji_net:running voice @p ~ ~ ~");
                            // Frame 4 at 100: horse 4, cow 3, sheep 4, pig 4, chicken 3. The same
                            // three animals still lead together.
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
                                            new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
                                            "playsound semji_net:running voice @p ~ ~ ~");
                                // Frame 5 at 132: sheep and pig tie on 5, and horse, cow and
                                // chicken are on 4. The horse stalls this frame and drops out of
                                // the lead.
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
                                                new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
                                                "playsound semji_net:running voice @p ~ ~ ~");
                                    // Finish at 164: sheep 6 and everyone else on 5. The pig,
                                    // level with the sheep one frame earlier, stays on 5.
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
                                        // Loss sound, as in the other losing finishes. If the
                                        // world is not a ServerLevel it is skipped, but the result
                                        // text and the reset still follow.
                                        if (world instanceof ServerLevel _level)
                                            _level.getServer().getCommands()
                                                    .performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
                                                            .withSuppressedOutput(), "/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3");
                                        // Loss text. No balance write follows, so the stake taken
                                        // in execute is the whole loss. Example: stake 25 from
                                        // balance 60 leaves 35 after this race.
                                        if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
                                            _menu.sendMenuStateUpdate(_player, 0, "horsebet", "YOU LOSE!!!", true);
                                        // Reset 100 after the finish, at 264 from the call. It
                                        // restores the same idle values as every other script's
                                        // reset.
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
                                            // Sent only if the MenuAccessor menu is still open. If
                                            // the player has closed it, the variables above are
                                            // still reset but the field is not written.
                                            if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
                                                _menu.sendMenuStateUpdate(_player, 0, "horsebet", "", true);
                                        });
                                    });
                                });
                            });
                        });
                    });
                });
            } else if (random < 0.8) {
                // Pig script, taken for 0.6 <= random < 0.8; a loss for the bettor. Frame 1 at 4
                // puts all five animals on 1.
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
                                "playsound semji_net:running voice @p ~ ~ ~");
                    // Frame 2 at 36: horse 1, cow 2, sheep 2, pig 2, chicken 1. Horse and chicken
                    // both stall.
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
                                    "playsound semji_net:running voice @p ~ ~ ~");
                        // Frame 3 at 68: horse 2, cow 3, sheep 3, pig 3, chicken 2. Cow, sheep and
                        // pig lead together.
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
                                        "playsound semji_net:running voice @p ~ ~ ~");
                            // Frame 4 at 100: horse 3, cow 4, sheep 3, pig 4, chicken 3. The sheep
                            // stalls, leaving cow and pig in front.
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
                                            new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
                                            "playsound semji_net:running voice @p ~ ~ ~");
                                // Frame 5 at 132: cow and pig tie on 5, and horse, sheep and
                                // chicken are on 4.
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
                                                new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
                                                "playsound semji_net:running voice @p ~ ~ ~");
                                    // Finish at 164: pig 6 and the others on 5. The cow, tied with
                                    // the pig one frame earlier, stays on 5.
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
                                        // The finish positions, the sound and the result text all
                                        // go out in one task, so they arrive together with the
                                        // final frame rather than one after another.
                                        if (world instanceof ServerLevel _level)
                                            _level.getServer().getCommands()
                                                    .performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
                                                            .withSuppressedOutput(), "/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3");
                                        // Loss text; the stake stays deducted and this branch
                                        // makes no balance write.
                                        if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
                                            _menu.sendMenuStateUpdate(_player, 0, "horsebet", "YOU LOSE!!!", true);
                                        // Reset 100 after the finish, at 264 from the call. Before
                                        // it runs, racing stays true and any new bet from this
                                        // player is refused.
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
                                            // Clears the field once the variables are idle, so the
                                            // next stake has to be typed fresh.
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
                // Chicken script, the else branch, taken for 0.8 <= random < 1; a loss for the
                // bettor. Frame 1 at 4 puts all five animals on 1.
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
                                "playsound semji_net:running voice @p ~ ~ ~");
                    // Frame 2 at 36: horse 1, cow 2, sheep 2, pig 2, chicken 2. Only the horse
                    // stalls.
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
                                    "playsound semji_net:running voice @p ~ ~ ~");
                        // Frame 3 at 68: horse 2, cow 3, sheep 2, pig 2, chicken 3. Cow and
                        // chicken pull ahead while sheep and pig stall.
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
                                        "playsound semji_net:running voice @p ~ ~ ~");
                            // Frame 4 at 100: horse 3, cow 4, sheep 3, pig 3, chicken 4. Cow and
                            // chicken still lead together.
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
                                            new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
                                            "playsound semji_net:running voice @p ~ ~ ~");
                                // Frame 5 at 132: cow, pig and chicken tie on 5, and horse and
                                // sheep are on 4.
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
                                        // The pig moves from 3 to 5 in this frame, the second of
                                        // the two steps of 2 across all scripts. That step is what
                                        // puts it level with the leaders.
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
                                                new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
                                                "playsound semji_net:running voice @p ~ ~ ~");
                                    // Finish at 164: chicken 6 and everyone else on 5. Three
                                    // animals were level on 5 one frame earlier, and only the
                                    // chicken moves.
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
                                        // Loss sound, with the same volume 1 and pitch 0.3
                                        // arguments as the other losing finishes.
                                        if (world instanceof ServerLevel _level)
                                            _level.getServer().getCommands()
                                                    .performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
                                                            .withSuppressedOutput(), "/playsound minecraft:entity.cat.ambient voice @p ~ ~ ~ 1 0.3");
                                        // Loss text in the horsebet field, shown for the 100 until
                                        // the reset empties it.
                                        if (entity instanceof Player _player && _player.containerMenu instanceof SelbeTorModMenus.MenuAccessor _menu)
                                            _menu.sendMenuStateUpdate(_player, 0, "horsebet", "YOU LOSE!!!", true);
                                        // Reset 100 after the finish, at 264 from the call. It
                                        // clears Racebet, the positions and the lock just as the
                                        // other scripts' resets do.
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
                                            // Last step of the chain; nothing is queued after it,
                                            // so the player is back in the state execute expects
                                            // before a new bet.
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
