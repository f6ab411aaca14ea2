/*
 * Copies, in local ids, the edges of the whole graph that lie inside one partition. It also finds
 * the most common value of an int array, which is used on a partition's component labels to pick
 * its main piece.
 */
package utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import obj.Graph;
import obj.Partition;

public class PartitionProcessing {

	/**
	 *  from global node to local nodes.
	 *  Keeps the edges whose both ends lie within one partition, in local ids.
	 * @param source_graph the whole graph
	 * @param one_partition the partition to fill
	 */
	public static void update_partitions(Graph source_graph,
			Partition one_partition) {
		int edge_size = 0;
		ArrayList<Integer> edge_from = new ArrayList<Integer>();
		ArrayList<Integer> edge_to = new ArrayList<Integer>();
		
		// Starting at 0 includes the placeholder edge, but index 0 is never in a partition, so it
		// is never kept; edges that cross partitions are dropped too.
		for(int i=0; i<source_graph.connect_from.length; i++){
			if(one_partition.all_node_indexes.contains(source_graph.connect_from[i])
					&&  one_partition.all_node_indexes.contains(source_graph.connect_to[i]) ){
				edge_from.add(source_graph.connect_from[i]);
				edge_to.add(source_graph.connect_to[i]);
				edge_size++;
			}
		}
		//index of 0 is emit, nodes are 1-based indexed
		one_partition.local_edge_from = new Integer[edge_size+1];
		one_partition.local_edge_to = new Integer[edge_size+1];
		
		one_partition.local_edge_from[0] = 0;
		one_partition.local_edge_to[0] = 0;
		// save to local_edge_from, local_edge_to
		for(int i=1; i<=edge_from.size(); i++){
			int from_id = edge_from.get(i-1);
			int local_from_id =  one_partition.global_id_to_local_id.get(from_id);
			one_partition.local_edge_from[i] = local_from_id;
			
			int to_id = edge_to.get(i-1);
			int local_to_id =  one_partition.global_id_to_local_id.get(to_id);
			one_partition.local_edge_to[i] = local_to_id;
		}
		
	}

	public static int get_most_frequent_number(int[] partitions) {
		HashMap<Integer, Integer> counts = new HashMap<Integer, Integer>();
		for(int i=0; i<partitions.length; i++){
			counts.put(i, 0);
		}
		// Every value must lie in 0..length-1, the keys set up above; otherwise counts.get returns
		// null and unboxing throws. Entry 0 is counted like any other.
		for(int i=0; i<partitions.length; i++){
			int old_count = counts.get(partitions[i]) ;
			counts.put(partitions[i], old_count + 1);
		}
		
		int max_frequence = 0;
		int the_id = 0;
		Iterator<Map.Entry<Integer, Integer>> iter = counts.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<Integer, Integer> entry = iter.next();
			int key = entry.getKey();
			int val = entry.getValue();
			// Strict > keeps the first maximum met in HashMap iteration order. For example,
			// {1,1,1,2} gives the counts 1→3 and 2→1 and returns 1, and an empty array returns 0.
			if(val > max_frequence){
				max_frequence = val;
				the_id = key;
			}
		}
		
		return the_id;
	}

}
