/*
 * Runs the driver end to end on a small local input file and compares the single output file with
 * exact expected rule text.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ap2driverTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesRulesAtConfidence() throws Exception {
		File in = tmp.newFile();
		Files.write(in.toPath(), "bread\t4\nbread\tbread milk 3\nbread\tbread eggs 2\nbread milk\t3\nbread milk\tbread eggs milk 2\n".getBytes());
		File out = new File(tmp.getRoot(), "out");
		// The output directory is only named here, not created, because Hadoop rejects an output
		// path that already exists.
		ap2driver.main(new String[] { in.getPath(), out.getPath() });
		// The expected confidences follow from the input counts: 3/4 for milk given bread, and 2/3
		// for eggs given bread milk.
		assertEquals("{ bread }  ->  milk\t0.75\n{ bread milk }  ->  eggs \t0.6666666666666666\n",
				new String(Files.readAllBytes(new File(out, "part-00000").toPath())));
	}
}
