/*
 * Checks whether each partition of a road network is one connected piece. If not, it moves stray
 * nodes to a neighbouring partition and rewrites the partitioning file. main stores the three
 * paths in the static fields, then calls load_in_graph, check_need_continuous, do_procession and
 * update_partition in that order. All of them share the graph, the partition array and the
 * node-to-partition map that load_in_graph fills. Nothing is changed when the whole network is
 * disconnected or every partition is already connected.
 */
package main;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import obj.Graph;
import obj.Partition;

import utils.ContinuousUtils;
import utils.Loader;
import utils.PartitionProcessing;
import utils.PartitionRefine;

public class Main {

	public Graph source_graph;
	/**
	 * Indexed by 0-based partition id, and sized from the largest id found in the partitioning
	 * file.
	 */
	public Partition[] source_partitions;
	/**
	 * Maps node index to partition id in insertion order (1, 2, ...), so update_partition writes
	 * the ids back in the file's node order.
	 */
	public LinkedHashMap<Integer, Integer> final_partitions = new LinkedHashMap<Integer, Integer>();

	public static String node_file="";
	public static String section_file="";
	public static String partition_file="";

	public static void main(String[] args) {

		if(args.length != 3){
			System.err.println("Input Params not Right");
			System.err.println("args[0]: nodes.txt");
			System.err.println("args[1]: sections.txt");
			System.err.println("args[2]: partitioning.txt");
			System.exit(1);
		}

		node_file = args[0];
		section_file = args[1];
		partition_file = args[2];		

		Main start = new Main();
		
		try {
			start.load_in_graph();
		} catch (IOException e) {
			System.err.println("Contiguous Processing Loading Failed");
			e.printStackTrace();
			System.exit(1);
		}

		if(start.check_need_continuous()){
			// process to get contiguous
			System.err.println("Need Contiguous Processing");
			start.do_procession();
			try {
				start.update_partition();
			} catch (IOException e) {
				System.err.println("Partition File Update Error!");
				e.printStackTrace();
			}
		}else{
			// do nothing
			System.err.println("Do not Need Contiguous Processing");
		}

	}

	// load data into source_graph, source_partitions, final_partitions
	private void load_in_graph() throws IOException {
		source_graph = new Graph();
		Loader.load_Graph(node_file, section_file, source_graph);
		
		int partition_size = Loader.getPartitionSize(partition_file);
		// The partitions exist before loading so that load_in_partitions can add each node
		// straight into this array by its id.
		source_partitions = new Partition[partition_size];
		for(int i=0; i<partition_size; i++){
			source_partitions[i] = new Partition();
			source_partitions[i].partition_id = i;
		}
		
		Loader.load_in_partitions(partition_file, source_partitions, final_partitions);
		
		// update for each partition
		for(int i=0; i<partition_size; i++){
			// Runs after load_in_partitions because it needs each partition's node set and local
			// ids to build its local edge lists.
			PartitionProcessing.update_partitions(source_graph, source_partitions[i]);
		}
		
	}

	// check whether the source graph is contiguous and whether any partition is not
	private boolean check_need_continuous() {
		// check whether source graph is contiguous
		boolean source_graph_contiguous = ContinuousUtils.is_connected(source_graph.node_count, source_graph.edge_count, source_graph.connect_from, source_graph.connect_to);
		if(! source_graph_contiguous){
			System.err.println("The source road network is not contiguous, so can not generate contiguous partitions");
			return false;
		}

		boolean need_processing = false;
		for(int i=0; i<source_partitions.length; i++){
			if(! ContinuousUtils.is_partition_connected(source_partitions[i]) ){
				need_processing = true;
				break;
			}
		}

		if(! need_processing)
			System.err.println("Check: all partitions are contiguous.");
		
		return need_processing;
	}

	// isolated nodes process
	private void do_procession() {

		// All isolated nodes are found before any node is moved, so the moves below do not change
		// which nodes count as isolated.
		for(int i=0; i<source_partitions.length; i++){
			//  find out those isolated
			PartitionRefine.calculate_isolated_nodes(source_partitions[i]);
		}

		// update final_partitions
		for(int i=0; i<source_partitions.length; i++){
			for(int p=0; p<source_partitions[i].all_isolated_nodes.size(); p++){
				int node_id = source_partitions[i].all_isolated_nodes.get(p);
				// to get a new partition id for this node.
				int new_partition_id = PartitionRefine.get_neighbor_partition(node_id, source_graph, final_partitions);
				int old_partition_id = final_partitions.get(node_id);
				// Equality happens when the first edge found leads to a node of the same
				// partition, such as one in the same small stray piece; the node then keeps its
				// partition.
				if(new_partition_id == old_partition_id){
					System.err.println("Error: Refined partition id == old partition id");
					System.err.println("Error: Too many isolated nodes, algorithm can not help!");
				}
				final_partitions.put(node_id, new_partition_id);
				
			}
		}

	}

	// update the partitioning file
	private void update_partition() throws IOException {
		// Opening the writer truncates the file, and the input's comment and blank lines are not
		// written back: only one id per node is written.
		FileWriter filewriter = new FileWriter(new File(partition_file));

		Iterator<Map.Entry<Integer, Integer>> iter = final_partitions.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<Integer, Integer> entry = iter.next();
			int val = entry.getValue();
			filewriter.append(val + "\n");
		}
		
		filewriter.flush();
		filewriter.close();

	}

}
