/*
 * Counts items with increment; release pushes that count onto a synchronized list and zeroes it,
 * and acquire zeroes the count and pops the most recently pushed value, or 0 when the list is
 * empty.
 */
package graphics.particle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndexPool {
	public final List<Integer> freeIndices = Collections.synchronizedList(new ArrayList<>());
	public int counter;
	/**
	 * freeIndices under the name the trail effect uses.
	 */
	public final List<Integer> entries = freeIndices;

	public void release() {
		synchronized (freeIndices) {
			freeIndices.add(counter);
		}

		counter = 0;
	}

	public void increment() {
		++counter;
	}

	public int acquire() {
		counter = 0;

		// Locking the list makes the size check and removal one step; remove(int) removes by
		// position, here the last entry.
		synchronized (freeIndices) {
			return freeIndices.size() <= 0 ? 0 : freeIndices.remove(freeIndices.size() - 1);
		}
	}
}
