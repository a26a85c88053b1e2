/*
 * Holds one deferred block effect: its centre, radii, edge, shape, block states with integer
 * weights, the states it may replace and a floating flag. It also holds the chunk positions still
 * waiting for it, and it reads and writes the record as a fixed binary sequence. The constructor
 * keeps the lists and array it is given, so the getters return those same objects and changes
 * through them alter the effect.
 */
package net.obmero.supertnt.explosion;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.arguments.blocks.BlockStateParser;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public class OnLoadEffect  {
    /**
     * Not part of the saved record; it is set through setBeingUpdated and is false on every new
     * effect, including one returned by fromFile.
     */
    protected boolean isBeingUpdated = false;

    private final int x;
    private final int y;
    private final int z;
    private final int edge;
    private final int radx;
    private final int rady;

    private final ExplosionEffect.EffectShape shape;

    private final List<BlockState> states;
    /**
     * Needs one entry per element of states. fromFile reads exactly states.size() weights, so an
     * array of another length leaves the rest of the stream misaligned.
     */
    private final int[] weight;

    private final List<BlockState> replaceStates;

    private final boolean floating;

    /**
     * Not written by writeToFile, so an effect read back starts with an empty position list.
     */
    public final ChunkPosList chunkPosList = new ChunkPosList();

    public OnLoadEffect(int x, int y, int z, int edge, int radx, int rady, ExplosionEffect.EffectShape shape, List<BlockState> states, int[] weight, List<BlockState> replaceStates, boolean floating) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.edge = edge;
        this.radx = radx;
        this.rady = rady;
        this.shape = shape;
        this.states = states;
        this.weight = weight;
        this.replaceStates = replaceStates;
        this.floating = floating;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public int getEdge() {
        return edge;
    }

    public int getRadX() {
        return radx;
    }

    public int getRadY() {
        return rady;
    }

    public ExplosionEffect.EffectShape getEffectShape() {
        return shape;
    }

    public List<BlockState> getStates() {
        return states;
    }

    public int[] getWeight() {
        return weight;
    }

    public List<BlockState> getReplaceStates() {
        return replaceStates;
    }

    public boolean isBeingUpdated() {
        return isBeingUpdated;
    }

    public boolean getFloating() {
        return floating;
    }

    public void setBeingUpdated(boolean isBeingUpdated) {
        this.isBeingUpdated = isBeingUpdated;
    }

    /**
     * The field order here is the file format and must match fromFile exactly; states are written
     * in the parser's form and read back through the block-state parser.
     */
    public void writeToFile(DataOutputStream dos) throws IOException {
        dos.writeInt(x);
        dos.writeInt(y);
        dos.writeInt(z);
        dos.writeInt(edge);
        dos.writeInt(radx);
        dos.writeInt(rady);
        // Stored as the enum ordinal, so reordering EffectShape constants changes what saved files
        // mean. fromFile throws ArrayIndexOutOfBoundsException for an ordinal past the end.
        dos.writeInt(shape.ordinal());
        dos.writeInt(states.size());
        for (BlockState state : states) {
            String s = BlockStateParser.m_116769_(state);
            dos.writeUTF(s);
        }
        for (int v : weight) {
            dos.writeInt(v);
        }
        dos.writeInt(replaceStates.size());
        for (BlockState state : replaceStates) {
            String s = BlockStateParser.m_116769_(state);
            dos.writeUTF(s);
        }
        dos.writeBoolean(floating);
    }

    /**
     * Reads the fields in writeToFile's order. A block-state string that no longer parses makes
     * the parser throw CommandSyntaxException, which propagates, and a truncated stream throws
     * EOFException.
     */
    public static OnLoadEffect fromFile(DataInputStream dis) throws IOException, CommandSyntaxException {
        int x = dis.readInt();
        int y = dis.readInt();
        int z = dis.readInt();
        int edge = dis.readInt();
        int radiusx = dis.readInt();
        int radiusy = dis.readInt();
        ExplosionEffect.EffectShape shape = ExplosionEffect.EffectShape.values()[dis.readInt()];
        int size = dis.readInt();
        List<BlockState> states = new ArrayList<BlockState>(size);
        for (int i = 0; i < size; i++) {
            String s = dis.readUTF();
            BlockState state = BlockStateParser.m_245437_(BuiltInRegistries.f_256975_.m_255303_(), s, true).f_234748_();
            states.add(state);
        }
        // The weight array reuses the states count, since no count of its own is stored.
        int[] weight = new int[size];
        for (int i = 0; i < size; i++) {
            weight[i] = dis.readInt();
        }
        size = dis.readInt();
        List<BlockState> replaceStates = new ArrayList<BlockState>(size);
        for (int i = 0; i < size; i++) {
            String s = dis.readUTF();
            BlockState state = BlockStateParser.m_245437_(BuiltInRegistries.f_256975_.m_255303_(), s, true).f_234748_();
            replaceStates.add(state);
        }
        boolean floating = dis.readBoolean();
        return new OnLoadEffect(x, y, z, edge, radiusx, radiusy, shape, states, weight, replaceStates, floating);
    }
}
