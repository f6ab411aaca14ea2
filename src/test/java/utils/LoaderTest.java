/*
 * Exercises Loader on small temporary files: building a Graph from a node file and a section file,
 * and sizing a partition set from a partitioning file.
 */
package utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import obj.Graph;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String write(String text) throws IOException {
		File file = folder.newFile();
		Files.writeString(file.toPath(), text);
		return file.getPath();
	}

	@Test
	public void load_Graph_skips_comments_and_sections_with_unknown_end() throws IOException {
		Graph graph = new Graph();
		// Ids 7 and 9 become indexes 1 and 2; section 2 ends at unknown id 8, so one edge loads.
		Loader.load_Graph(write("# id,x,y\n7,0,0\n\n9,0,0\n"),
				write("# id,name,length,lanes,speed,from,to\n1,a,0,0,0,7,9\n\n2,a,0,0,0,9,8\n"), graph);
		assertEquals(2, graph.node_count);
		assertEquals(1, graph.edge_count);
		// ends are node indexes in node-file order, not node ids
		assertArrayEquals(new Integer[] { 0, 1 }, graph.connect_from);
		assertArrayEquals(new Integer[] { 0, 2 }, graph.connect_to);
	}

	@Test
	public void getPartitionSize_is_largest_id_plus_one() throws IOException {
		// Largest id 2 plus one gives 3; the blank and comment lines are ignored.
		assertEquals(3, Loader.getPartitionSize(write("# ids\n2\n\n0\n")));
	}

}
