/*
 * Declares a static, parameterless execute procedure that changes no state when called.
 */
package net.obmero.supertnt.procedures;

public class FastRaycastProcedure {
    public static void execute() {
    }

}
