// Stands in for Minecraft (the command dispatcher: summon, playsound and execute ... run).
package net.minecraft.commands;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public class Commands {
    private static final Pattern MOTION = Pattern.compile("Motion:\\[([^d,]+)d,([^d,]+)d,([^d\\]]+)d]");

    /**
     * Knows only summon, playsound and execute ... run, split on whitespace, and answers on
     * standard output; Minecraft parses any command with Brigadier and sends feedback to the
     * source.
     */
    public int m_230957_(CommandSourceStack source, String command) {
        return run(source, (command.startsWith("/") ? command.substring(1) : command).trim().split("\\s+"));
    }

    private int run(CommandSourceStack source, String[] args) {
        switch (args[0]) {
            case "summon": return summon(source, args);
            case "playsound": return playsound(source, args);
            case "execute": return execute(source, args);
            default: return fail("Unknown or incomplete command: " + String.join(" ", args));
        }
    }

    private int summon(CommandSourceStack source, String[] args) {
        if (args.length < 2) return fail("Incomplete command: summon");
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.m_7745_(new ResourceLocation(args[1]));
        if (type == null) return fail("Unknown entity: " + args[1]);
        Entity e = type.m_20615_(source.level);
        if (e == null) return fail("Unable to summon entity");
        Vec3 p = position(source, args, 2);
        e.m_7678_(p.x, p.y, p.z, 0, 0);
        Matcher m = MOTION.matcher(String.join(" ", args));
        // Only the Motion list is read from the NBT text; Minecraft applies the whole tag.
        if (m.find()) e.m_20334_(Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)), Double.parseDouble(m.group(3)));
        source.level.m_7967_(e);
        return done(source, "Summoned new " + args[1]);
    }

    private int playsound(CommandSourceStack source, String[] args) {
        if (args.length < 4) return fail("Incomplete command: playsound");
        if (args[3].equals("@a") && source.level.m_7654_().m_6846_().m_11314_().isEmpty()) return fail("No player was found");
        String id = new ResourceLocation(args[1]).toString();
        source.level.recordSound(id);
        return done(source, "Played sound " + id);
    }

    private int execute(CommandSourceStack source, String[] args) {
        int run = Arrays.asList(args).indexOf("run");
        if (run < 0 || run == args.length - 1) return fail("Incomplete command: execute");
        String[] rest = Arrays.copyOfRange(args, run + 1, args.length);
        // Of the execute options only an @a changes anything; Minecraft also applies the others,
        // such as positioned or as.
        if (!Arrays.asList(args).subList(0, run).contains("@a")) return run(source, rest);
        int result = 0;
        for (ServerPlayer p : source.level.m_7654_().m_6846_().m_11314_()) result += run(source.at(new Vec3(p.m_20185_(), p.m_20186_(), p.m_20189_())), rest);
        return result;
    }

    private static Vec3 position(CommandSourceStack source, String[] args, int at) {
        if (args.length < at + 3) return source.position;
        Vec3 o = source.position;
        return new Vec3(coordinate(args[at], o.x), coordinate(args[at + 1], o.y), coordinate(args[at + 2], o.z));
    }

    private static double coordinate(String s, double origin) {
        return s.startsWith("~") ? origin + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0) : Double.parseDouble(s);
    }

    private static int done(CommandSourceStack source, String message) {
        if (!source.silent) System.out.println(message);
        return 1;
    }

    private static int fail(String message) {
        System.out.println(message);
        return 0;
    }
}
