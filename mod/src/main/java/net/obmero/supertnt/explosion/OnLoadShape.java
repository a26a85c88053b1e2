/*
 * Describes one pending explosion shape: fixed coordinates, sizes, enum shape, ID and inverse
 * flag, plus a mutable update flag and a chunkPosList. writeToFile and fromFile move the fixed
 * fields through a data stream in one fixed order, and OnLoadFile appends the awaiting-chunk IDs
 * after each record. The shape is stored as its enum ordinal.
 */
package net.obmero.supertnt.explosion;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class OnLoadShape {
    // Whether this shape is currently being updated
    protected boolean isBeingUpdated = false;
    // Cords, maxres, edge and radii are saved at initialization of this instance
    private final int x, y, z, maxres, edge, radx, rady;
    /**
     * Not written by writeToFile; OnLoadFile saves and restores its awaitingChunks right after
     * this object's record.
     */
    public final ChunkPosList chunkPosList = new ChunkPosList();

    private final Explosion.Shape shape;
    /**
     * Saved and restored together with the other fields, so a reloaded shape keeps its original
     * ID.
     */
    private final long ID;
    private final boolean inverse;

    public OnLoadShape(int x, int y, int z, int maxres, int edge, int radx, int rady, Explosion.Shape shape, long ID, boolean inverse) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.maxres = maxres;
        this.edge = edge;
        this.radx = radx;
        this.rady = rady;
        this.shape = shape;
        this.ID = ID;
        this.inverse = inverse;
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

    public int getMaxRes() {
        return maxres;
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

    public Explosion.Shape getExplosionShape() {
        return shape;
    }

    public long getID() {
        return ID;
    }

    public boolean getInverse() {
        return inverse;
    }
    public boolean isBeingUpdated() {
        return isBeingUpdated;
    }

    /**
     * Sets the update-in-progress flag.
     */
    public void setBeingUpdated(boolean isBeingUpdated) {
        this.isBeingUpdated = isBeingUpdated;
    }
    /**
     * A record is eight ints (x, y, z, maxres, edge, radx, rady, shape ordinal), one long and one
     * boolean: 8*4 + 8 + 1 = 41 bytes.
     */
    public void writeToFile(DataOutputStream dos) throws IOException {
        // Serialize object data to the stream
        dos.writeInt(x);
        dos.writeInt(y);
        dos.writeInt(z);
        dos.writeInt(maxres);
        dos.writeInt(edge);
        dos.writeInt(radx);
        dos.writeInt(rady);
        // Saving the ordinal ties files to the enum's declaration order, so reordering
        // Explosion.Shape constants changes what existing files decode to.
        dos.writeInt(shape.ordinal());
        dos.writeLong(ID);
        dos.writeBoolean(inverse);
    }
    // Reading method
    public static OnLoadShape fromFile(DataInputStream dis) throws IOException {
        // Deserialize object data from the stream
        int x = dis.readInt();
        // Reads must follow exactly the order used in writeToFile, or every later field is
        // misread.
        int y = dis.readInt();
        int z = dis.readInt();
        int maxres = dis.readInt();
        int edge = dis.readInt();
        int radiusx = dis.readInt();
        int radiusy = dis.readInt();
        int shapeOrdinal = dis.readInt();
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException, which
        // readOnLoadShapeList wraps with the file path.
        Explosion.Shape shape = Explosion.Shape.values()[shapeOrdinal];
        long ID = dis.readLong();
        boolean inverse = dis.readBoolean();
        // Create and return a new object
        return new OnLoadShape(x, y, z, maxres, edge, radiusx, radiusy, shape, ID, inverse);
    }
}
