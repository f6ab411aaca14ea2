package main;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// a path 1-2-3-4-5-6, the end node ids in the sixth and seventh fields
	private static final String PATH = "1,a,0,0,0,1,2\n2,a,0,0,0,2,3\n3,a,0,0,0,3,4\n4,a,0,0,0,4,5\n5,a,0,0,0,5,6\n";

	// runs the program as a user does and returns the partitioning file afterwards
	private String run(String sections, String partitioning) throws IOException {
		File partition_file = write("partitioning.txt", partitioning);
		Main.main(new String[] { write("nodes.txt", "# id\n1\n2\n3\n4\n5\n6\n").getPath(),
				write("sections.txt", sections).getPath(), partition_file.getPath() });
		return Files.readString(partition_file.toPath());
	}

	private File write(String name, String text) throws IOException {
		File file = new File(folder.getRoot(), name);
		Files.writeString(file.toPath(), text);
		return file;
	}

	@Test
	public void moves_nodes_outside_main_component_to_neighbour_partition() throws IOException {
		// Node 6 is cut off from the rest of partition 0; its only section leads to node 5 in
		// partition 1. The comment line is not written back.
		assertEquals("0\n0\n0\n1\n1\n1\n", run(PATH, "# ids\n0\n0\n0\n1\n1\n0\n"));
		// Id 1 is skipped, so partition 1 is empty, and partition 2 has no inner section.
		assertEquals("2\n2\n0\n0\n0\n0\n", run(PATH, "0\n2\n0\n0\n0\n0\n"));
	}

	@Test
	public void leaves_contiguous_partitions_alone() throws IOException {
		String partitioning = "# ids\n0\n0\n0\n1\n1\n1\n";
		assertEquals(partitioning, run(PATH, partitioning));
		// an empty partition 1
		assertEquals("0\n0\n0\n2\n2\n2\n", run(PATH, "0\n0\n0\n2\n2\n2\n"));
	}

	@Test
	public void leaves_partitions_alone_when_network_not_connected() throws IOException {
		String partitioning = "# ids\n0\n0\n0\n1\n1\n0\n";
		assertEquals(partitioning, run(PATH.replace("3,a,0,0,0,3,4\n", ""), partitioning));
	}

}
