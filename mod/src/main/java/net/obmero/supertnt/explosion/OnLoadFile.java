/*
 * Saves pending chunk-load work to binary files through Java data streams and reads it back: a set
 * of chunk IDs, a list of shapes, and a list of effects. Each list file holds a count followed by
 * records. Each record is the object's own fields, written by its writeToFile, then a count and
 * the longs from its chunkPosList.awaitingChunks. Readers must consume fields in exactly the order
 * the writers emit them. A missing file reads as an empty collection, while I/O errors are
 * rethrown as RuntimeException. The shape file also carries OnChunkLoadEvents.nextShapeID, so
 * reading it overwrites that shared static counter.
 */
package net.obmero.supertnt.explosion;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class OnLoadFile {

    public static LongOpenHashSet readUnprocessedChunks(String filePath) {
        // A missing file means nothing is pending, so an empty set is returned instead of an
        // error.
        if (!Files.exists(Paths.get(filePath))) {
            return new LongOpenHashSet();
        }
        // Read long set from file
        LongOpenHashSet unprocessedChunks = new LongOpenHashSet();
        int size;
        try (
                FileInputStream fis = new FileInputStream(filePath);
                BufferedInputStream bis = new BufferedInputStream(fis);
                DataInputStream dis = new DataInputStream(bis)
        ) {
            // The layout is a big-endian int count followed by that many 8-byte longs; for example
            // the set {5, 9} takes 4 + 2*8 = 20 bytes. A count of zero or less leaves the loop
            // unentered, and a file shorter than its count claims ends in an EOFException.
            size = dis.readInt();  // Read the number of elements
            for (int i = 0; i < size; i++) {
                unprocessedChunks.add(dis.readLong()); // Read each element
            }
        } catch (IOException e) {
            // The checked IOException is wrapped so callers need no throws clause.
            throw new RuntimeException("Error reading from file: " + filePath, e);
        }
        return unprocessedChunks;
    }

    public static void writeUnprocessedChunks(LongOpenHashSet unprocessedChunks, String filePath) {
        // Create folder if it does not exist
        if (!Files.exists(Paths.get(filePath))) {
            // Runs only when the file is absent, and creates any missing parent directories so the
            // FileOutputStream below can open the file.
            try {Files.createDirectories(Paths.get(filePath).getParent());} catch (Exception e) {
                throw new RuntimeException("Error creating folder. path: " + filePath, e);
            }
        }
        // Write long set to file
        try (
                FileOutputStream fos = new FileOutputStream(filePath);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                DataOutputStream dos = new DataOutputStream(bos)
        ) {
            // FileOutputStream truncates an existing file, so the previous contents are fully
            // replaced, and the count comes first as the reader expects.
            dos.writeInt(unprocessedChunks.size());  // Write the number of elements
            // Each Long from the iteration is unboxed to a primitive long by writeLong.
            for (Long chunkID : unprocessedChunks) {
                dos.writeLong(chunkID);        // Write each element
            }
        } catch (IOException e) {
            throw new RuntimeException("Error writing to file: " + filePath, e);
        }
    }

    public static void writeOnLoadShapeList(List<OnLoadShape> onLoadExplosions, String filePath) {
        // Create folder if it does not exist
        if (!Files.exists(Paths.get(filePath))) {
            try {Files.createDirectories(Paths.get(filePath).getParent());} catch (Exception e) {
                throw new RuntimeException("Error creating folder. path: " + filePath, e);
            }
        }

        // The output uses a 1 MiB (1024 * 1024 byte) buffer.
        try (DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filePath), 1048576))) {
            // The header holds the next ID to issue, so reading restores it before any shape is
            // rebuilt.
            dos.writeLong(OnChunkLoadEvents.nextShapeID);
            dos.writeInt(onLoadExplosions.size());
            for (OnLoadShape shape : onLoadExplosions) {
                // Each record is the shape's fields, then its awaiting-chunk count, then those
                // chunk IDs; readOnLoadShapeList mirrors this order exactly.
                shape.writeToFile(dos);
                dos.writeInt(shape.chunkPosList.awaitingChunks.size());
                for (Long pos : shape.chunkPosList.awaitingChunks) {
                    dos.writeLong(pos);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Error writing to file: " + filePath, e);
        }
    }

    public static List<OnLoadShape> readOnLoadShapeList(String filePath) {
        if (!Files.exists(Paths.get(filePath))) {
            return new ArrayList<>();
        }
        try {
            List<OnLoadShape> onLoadShapeObjects = new ArrayList<>();
            try (DataInputStream dis = new DataInputStream(new BufferedInputStream(new FileInputStream(filePath), 1048576))) {
                // Overwrites the static counter, so IDs handed out after loading continue from the
                // saved value.
                OnChunkLoadEvents.nextShapeID = dis.readLong();
                int numOfObjects = dis.readInt();
                for (int i = 0; i < numOfObjects; i++) {
                    // fromFile consumes exactly the fields writeToFile wrote, leaving the stream
                    // positioned at this shape's chunk count.
                    OnLoadShape shape = OnLoadShape.fromFile(dis);
                    int numChunkPos = dis.readInt();
                    for (int j = 0; j < numChunkPos; j++) {
                        long longID = dis.readLong();
                        shape.chunkPosList.awaitingChunks.add(longID);
                    }
                    onLoadShapeObjects.add(shape);
                }
            }
            return onLoadShapeObjects;
        } catch (Exception e) {
            throw new RuntimeException("Error reading from file: " + filePath, e);
        }
    }

    public static void writeOnLoadEffectList(List<OnLoadEffect> onLoadEffects, String filePath) {
        // Create folder if it does not exist
        if (!Files.exists(Paths.get(filePath))) {
            try {Files.createDirectories(Paths.get(filePath).getParent());} catch (Exception e) {
                throw new RuntimeException("Error creating folder. path: " + filePath, e);
            }
        }
        // Write effect list to file
        try (DataOutputStream dos = new DataOutputStream(new FileOutputStream(filePath))) {
            dos.writeInt(onLoadEffects.size());
            for (OnLoadEffect effect : onLoadEffects) {
                effect.writeToFile(dos);
                dos.writeInt(effect.chunkPosList.awaitingChunks.size());
                for (Long pos : effect.chunkPosList.awaitingChunks) {
                    dos.writeLong(pos);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Error writing to file: " + filePath, e);
        }
    }

    public static List<OnLoadEffect> readOnLoadEffectList(String filePath) {
        if (!Files.exists(Paths.get(filePath))) {
            return new ArrayList<>();
        }
        try {
            List<OnLoadEffect> onLoadEffectObjects = new ArrayList<>();
            try (DataInputStream dis = new DataInputStream(new FileInputStream(filePath))) {
                // The effect file starts directly with the record count.
                int numOfObjects = dis.readInt();
                for (int i = 0; i < numOfObjects; i++) {
                    OnLoadEffect effect = OnLoadEffect.fromFile(dis);
                    int numChunkPos = dis.readInt();
                    for (int j = 0; j < numChunkPos; j++) {
                        long longID = dis.readLong();
                        effect.chunkPosList.awaitingChunks.add(longID);
                    }
                    onLoadEffectObjects.add(effect);
                }
            }
            return onLoadEffectObjects;
        } catch (Exception e) {
            throw new RuntimeException("Error reading from file: " + filePath, e);
        }
    }
}
