package utils;

import java.util.LinkedHashMap;

import obj.Graph;
import obj.Partition;

public class PartitionRefine {

	// isolated nodes in each partition: the nodes outside the most frequent component
	public static void calculate_isolated_nodes(Partition one_partition) {
		int node_count = one_partition.local_node_count;
		int edge_count = one_partition.local_edge_from.length - 1;
		
		// component
		one_partition.component = new int[node_count + 1];
		ContinuousUtils.connectedComponents(node_count, edge_count, one_partition.local_edge_from, one_partition.local_edge_to, one_partition.component);
		
		
		// The array includes component[0], the component count, so the last component number gets
		// one extra vote. That decides between two equally large components.
		int main_land_id = PartitionProcessing.get_most_frequent_number(one_partition.component);
		
		// Every node outside the chosen component is listed by its global index, in local id
		// order.
		for(int i=1; i<one_partition.component.length; i++){
			if(one_partition.component[i] != main_land_id){
				int local_node_id = i;
				int global_node_id = one_partition.local_id_to_global_id.get(local_node_id);
				one_partition.all_isolated_nodes.add(global_node_id);
			}
			
		}

	}

	/**
	 *   For a given node id, find out the partition id of the first node connected to it by an edge
	 * @param node_id of global id
	 * @param source_graph whole graph
	 * @param final_partitions key, value : node id, partition id
	 * @return the partition id of the neighbouring node, or -1 if the node has no edge
	 */
	public static int get_neighbor_partition(int node_id, Graph source_graph, LinkedHashMap<Integer, Integer> final_partitions) {

		// in out edges
		for(int i=1; i<source_graph.connect_from.length; i++){
			// Returns at the first edge touching the node, whichever partition the neighbour is
			// in, including the node's own.
			if( source_graph.connect_from[i] == node_id ){
				int to_node = source_graph.connect_to[i];
				return final_partitions.get(to_node);
			}else if( source_graph.connect_to[i] == node_id ){
				int from_node = source_graph.connect_from[i];
				return final_partitions.get(from_node);
			}
		}
		
		System.err.println("Can not find the node "+node_id+" in souce graph Error");
		// Only reached for a node with no edge.
		return -1;
	}
	
	
}
