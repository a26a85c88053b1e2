// Stands in for brigadier (a command or argument that does not parse).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Takes a plain message; brigadier's takes an exception type and a Message.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }
}
