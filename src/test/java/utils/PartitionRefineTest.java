/*
 * Tests PartitionRefine finding nodes outside a partition's main component, and picking a
 * neighbour partition for a node from the global edge arrays.
 */
package utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashMap;

import obj.Graph;
import obj.Partition;

import org.junit.Test;

public class PartitionRefineTest {

	@Test
	public void calculate_isolated_nodes_lists_nodes_outside_main_component_by_global_index() {
		// global nodes 4, 7, 9 as local 1, 2, 3; one section joins 7 and 9
		Partition partition = new Partition();
		partition.local_node_count = 3;
		partition.local_id_to_global_id.put(1, 4);
		partition.local_id_to_global_id.put(2, 7);
		partition.local_id_to_global_id.put(3, 9);
		// Slot 0 is the placeholder; the one real edge joins local 2 and 3, leaving local 1
		// unconnected.
		partition.local_edge_from = new Integer[] { 0, 2 };
		partition.local_edge_to = new Integer[] { 0, 3 };
		PartitionRefine.calculate_isolated_nodes(partition);
		assertEquals(Arrays.asList(4), partition.all_isolated_nodes);
	}

	@Test
	public void get_neighbor_partition_follows_first_edge_or_gives_minus_one() {
		// edges 2-1 and 3-2; node 4 has none
		Graph graph = new Graph();
		graph.connect_from = new Integer[] { 0, 2, 3 };
		graph.connect_to = new Integer[] { 0, 1, 2 };
		LinkedHashMap<Integer, Integer> final_partitions = new LinkedHashMap<Integer, Integer>();
		final_partitions.put(1, 0);
		final_partitions.put(2, 1);
		final_partitions.put(3, 2);
		final_partitions.put(4, 1);
		// Node 2 first appears in edge 2-1, so it takes node 1's partition 0; node 1 meets the
		// same edge from the other end and gets partition 1; node 4 is on no edge.
		assertEquals(0, PartitionRefine.get_neighbor_partition(2, graph, final_partitions));
		assertEquals(1, PartitionRefine.get_neighbor_partition(1, graph, final_partitions));
		assertEquals(-1, PartitionRefine.get_neighbor_partition(4, graph, final_partitions));
	}

}
