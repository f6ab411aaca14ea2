/*
 * Checks ContinuousUtils on edge arrays whose slot 0 is a placeholder and whose nodes count from
 * 1: reachability over a whole node set, and component labelling.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ContinuousUtilsTest {

	@Test
	public void is_connected_only_when_every_node_is_reached() {
		Integer[] from = { 0, 1, 2 };
		Integer[] to = { 0, 2, 3 };
		assertTrue(ContinuousUtils.is_connected(3, 2, from, to));
		// The same edges 1-2 and 2-3 with a fourth node that no edge touches must report not
		// connected.
		assertFalse(ContinuousUtils.is_connected(4, 2, from, to));
	}

	@Test
	public void connectedComponents_counts_components_and_numbers_their_nodes() {
		// components {1,3}, {2,5,6} with a cycle, and {4} alone
		Integer[] from = { 0, 1, 2, 5, 6 };
		Integer[] to = { 0, 3, 5, 6, 2 };
		int[] component = new int[7];
		ContinuousUtils.connectedComponents(6, 4, from, to, component);
		// Slot 0 receives the number of components, here three.
		assertEquals(3, component[0]);
		assertEquals(component[1], component[3]);
		assertEquals(component[2], component[5]);
		assertEquals(component[2], component[6]);
		assertNotEquals(component[1], component[2]);
		assertNotEquals(component[1], component[4]);
		assertNotEquals(component[2], component[4]);
	}

}
