package obj;

import java.util.HashMap;

/**
 * Road network with nodes renumbered 1..node_count in node-file order. Edges refer to these
 * indexes, not to file ids.
 */
public class Graph {
	
	// key node id, value the index of node in connect_from
	public HashMap<Integer, Integer> node_id_to_index = new HashMap<Integer, Integer>();
	public HashMap<Integer, Integer> node_index_to_id = new HashMap<Integer, Integer>();
	
	// the number of nodes, nodes id should be from 1 to node_count
	public int node_count;
	/**
	 * Counts only sections whose two end nodes both appear in the node file.
	 */
	public int edge_count;
	
	// index of 0 is emit, nodes are 1-based indexed
	public Integer[] connect_from;
	public Integer[] connect_to;
	
}
