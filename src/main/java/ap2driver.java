/*
 * Configures and runs a Hadoop job that reads tab-separated key/value lines, passes each pair
 * unchanged through the map phase so values are grouped by key, and gives each group to
 * ap2reducer.
 */
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.FileInputFormat;
import org.apache.hadoop.mapred.FileOutputFormat;
import org.apache.hadoop.mapred.JobClient;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.KeyValueTextInputFormat;
import org.apache.hadoop.mapred.lib.IdentityMapper;

public class ap2driver {
	public static void main(String[] args) throws Exception {
		JobConf conf = new JobConf(ap2driver.class);
		// Each line is split at its first tab: the text before it becomes the key and the rest
		// becomes the value.
		conf.setInputFormat(KeyValueTextInputFormat.class);
		conf.setMapperClass(IdentityMapper.class);
		conf.setReducerClass(ap2reducer.class);
		conf.setOutputKeyClass(Text.class);
		conf.setOutputValueClass(Text.class);
		FileInputFormat.setInputPaths(conf, new Path(args[0]));
		FileOutputFormat.setOutputPath(conf, new Path(args[1]));
		// Blocks until the job completes and throws if it fails.
		JobClient.runJob(conf);
	}
}
