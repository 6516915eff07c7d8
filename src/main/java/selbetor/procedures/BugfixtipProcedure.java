/*
 * Returns a fixed two-line tip, split by a newline, about resetting games left unfinished.
 */
package selbetor.procedures;

public class BugfixtipProcedure {
	public static String execute() {
		return "If you leave a game before it finishes, game may be stuck and cannot be playable again.\nIf that happens, press that button and reset games...";
	}
}
