package obj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * One partition's nodes, renumbered locally 1..local_node_count in the order they appear in the
 * partitioning file.
 */
public class Partition {
	
	/**
	 * Equals the slot of this partition in the source_partitions array.
	 */
	public int partition_id;
	// the node indexes (global id), starting from 1
	public HashSet<Integer> all_node_indexes = new HashSet<Integer>();
	
	// the partition id space, starting from 1
	public int local_node_count = 0;
	// key the local id, value the global id
	public HashMap<Integer, Integer> local_id_to_global_id = new HashMap<Integer, Integer>();
	public HashMap<Integer, Integer> global_id_to_local_id = new HashMap<Integer, Integer>();
	
	// index of 0 is emit, nodes are 1-based indexed, for local partition
	public Integer[] local_edge_from;
	/**
	 * Holds local ids, and connectedComponents reorders both arrays in place. Afterwards
	 * component[0] holds the number of components and component[i] holds a number from 1 for local
	 * node i.
	 */
	public Integer[] local_edge_to;
	
	// component of one partition, First: local id ; second: local component id
	public int[] component;
	
	// global ids of the nodes outside the main component
	public ArrayList<Integer> all_isolated_nodes = new ArrayList<Integer>();

}
