/*
 * Wraps a fastutil set of long ids. addCoord and removeCoord set hasChanges even when the set
 * doesn't change, and nothing in this class resets it.
 */
package net.obmero.supertnt.explosion;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

public final class ChunkPosList {
	public LongOpenHashSet awaitingChunks = new LongOpenHashSet();
	public boolean hasChanges = false;
	
	public void addCoord(long longId) {
		hasChanges = true;
		awaitingChunks.add(longId);
	}
	
	public int size() {
		return awaitingChunks.size();
	}
	
	public boolean removeCoord(long longId) {
		hasChanges = true;
		return awaitingChunks.remove(longId);
	}
	
	public boolean hasCoord(long longId) {
		return awaitingChunks.contains(longId);
	}
}
