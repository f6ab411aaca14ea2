/*
 * Reads the node, section and partitioning text files into a Graph and an array of Partitions,
 * skipping lines that start with # and empty lines. Nodes get indexes 1, 2, ... in file order. The
 * k-th data line of the partitioning file gives the partition of node index k, so both files must
 * list nodes in the same order. getPartitionSize must run before load_in_partitions, which writes
 * into an array sized by it.
 */
package utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import obj.Graph;
import obj.Partition;

public class Loader {
	
	public static void load_Graph(String node_file, String section_file,
			Graph the_graph) throws IOException {
		// Nodes are read first because load_in_section looks up both ends of each edge in
		// node_id_to_index.
		load_in_node(node_file, the_graph);
		load_in_section(section_file, the_graph);
	}
	
	// to get the number of partitions 
	public static int getPartitionSize(String partition_file) throws IOException {
		BufferedReader br = new BufferedReader(new FileReader(partition_file));
	    String one_line = "";
	    int max_partition_id = 0;
	    while ((one_line = br.readLine()) != null) {
	      if(one_line.startsWith("#") || "".equals(one_line))
	    	  continue;
	    	  
	      int id = Integer.parseInt(one_line);
		  if(id > max_partition_id)
			  max_partition_id = id;
	    }
	    br.close();
		// Ids are 0-based, so the count is the largest id plus one. For example, ids 0, 2, 2 give
		// 3 partitions with the middle one empty, and a file with no data lines gives 1.
		return max_partition_id+1;
	}

	public static void load_in_partitions(String partition_file,
			Partition[] source_partitions, LinkedHashMap<Integer, Integer> final_partitions) throws IOException {
		BufferedReader br = new BufferedReader(new FileReader(partition_file));
	    String one_line = "";
	    int node_index=1;
	    while ((one_line = br.readLine()) != null) {
	      if(one_line.startsWith("#") || "".equals(one_line))
	    	  continue;
	    	  
	      int partition_id = Integer.parseInt(one_line);
	      source_partitions[partition_id].all_node_indexes.add(node_index);
	      source_partitions[partition_id].local_node_count++;
	      
	      final_partitions.put(node_index, partition_id);
	      // local_node_count was just incremented, so local ids run 1, 2, ... in file order; for
	      // example, nodes 4 and 9 in partition 0 get local ids 1 and 2.
	      source_partitions[partition_id].global_id_to_local_id.put(node_index, source_partitions[partition_id].local_node_count);
	      source_partitions[partition_id].local_id_to_global_id.put(source_partitions[partition_id].local_node_count, node_index);
	      
	      node_index++;
	    }
	    br.close();
	}

	private static void load_in_section(String section_file, Graph the_graph) throws IOException {
		BufferedReader br = new BufferedReader(new FileReader(section_file));
	    String one_line = "";

	    the_graph.edge_count = 0;
	    ArrayList<Integer> from_nodes = new ArrayList<Integer>();
	    ArrayList<Integer> to_nodes = new ArrayList<Integer>();

	    // The placeholder 0 in slot 0 puts the real edges at 1..edge_count, as the 1-based
	    // connectivity routines expect.
	    from_nodes.add(0);
	    to_nodes.add(0);
	    while ((one_line = br.readLine()) != null) {
	      if(one_line.startsWith("#") || "".equals(one_line))
	    	  continue;
	    	  
	      String[] data = one_line.split(",");
	      // Columns 5 and 6 (0-based) hold the end node ids; a shorter line throws
	      // ArrayIndexOutOfBoundsException.
	      int from_node_id = Integer.parseInt(data[5].trim());
	      int to_node_id = Integer.parseInt(data[6].trim());
	      
	      if(! the_graph.node_id_to_index.containsKey(from_node_id) 
	    		  ||  ! the_graph.node_id_to_index.containsKey(to_node_id) ){
	    	  continue;
	      }
	      
	      the_graph.edge_count++;
	      Integer from_node_index = the_graph.node_id_to_index.get(from_node_id);
	      Integer to_node_id_index = the_graph.node_id_to_index.get(to_node_id);
	      
	      from_nodes.add(from_node_index);
	      to_nodes.add(to_node_id_index);
	    }
	    br.close();
	    
	    the_graph.connect_from = new Integer[the_graph.edge_count+1];
	    the_graph.connect_to = new Integer[the_graph.edge_count+1];
	    // Each array's size equals the list's (placeholder plus edge_count), so toArray fills it
	    // in place.
	    from_nodes.toArray(the_graph.connect_from);
	    to_nodes.toArray(the_graph.connect_to);

	}

	private static void load_in_node(String node_file, Graph the_graph)
			throws IOException {
		BufferedReader br = new BufferedReader(new FileReader(node_file));
	    String one_line = "";
	    int node_index=1;

	    the_graph.node_count = 0;
	    while ((one_line = br.readLine()) != null) {
	      if(one_line.startsWith("#") || "".equals(one_line))
	    	  continue;
	    	  
	      String[] data = one_line.split(",");
	      // Only column 0 is used. A repeated id overwrites its earlier index mapping while
	      // node_count still grows.
	      int node_id = Integer.parseInt(data[0].trim());
	      
	      the_graph.node_count++;
	      the_graph.node_id_to_index.put(node_id, node_index);
	      the_graph.node_index_to_id.put(node_index, node_id);
	      node_index++;
	    }
	    br.close();
	    
	}

}
