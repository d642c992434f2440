/*
 * Turns grouped support counts into association rules, each emitted with its confidence, keeping
 * only those at 0.6 or above. Values are joined into one string and split again, one pass finds
 * the key's own support, and a second pass divides each itemset's support by it.
 */
import java.io.IOException;
import java.util.Iterator;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.MapReduceBase;
import org.apache.hadoop.mapred.OutputCollector;
import org.apache.hadoop.mapred.Reducer;
import org.apache.hadoop.mapred.Reporter;

public class ap2reducer extends MapReduceBase implements Reducer<Text, Text, Text, Text>{
	
	@Override
	
	public void reduce(Text key, Iterator<Text> values, OutputCollector<Text, Text> output, Reporter reporter) throws IOException {
		
		String key_txt = key.toString();
		String value ="";
		while (values.hasNext()){
			Text val = values.next();
			value = value + "/t"+val.toString() ;
		}	
		
        double key_support = 0;	
		int i = 0;
		double conf =0;
		// Value starts with "/t", so the first token is empty; the i and j counters skip it.
		String[] tokens = value.split("/t");
		for (String k : tokens) {
			  k = k.trim();  // remove leading and trailing spaces
			  i++;
			  if (i != 1){
				  // A token starting with a digit is the key's support; if several appear, the
				  // last wins.
				  if(Character.isDigit(k.charAt(0)))
			           key_support = Double.parseDouble(k);

			  }	
				  
		}
		int  j = 0;
		for (String k : tokens) {
			 k = k.trim();  // remove leading and trailing spaces
			 j++;
			 if (j != 1){
			    
				 if(!Character.isDigit(k.charAt(0))){
					 String k_name = k.substring(0, k.lastIndexOf(' '));
					 // For key "a" and token "a b 3", k_sup is 3; with key support 4, conf is
					 // 0.75.
					 double k_sup = Double.parseDouble(k.substring(k.lastIndexOf(' ')));
					 conf = k_sup/key_support;
					 
					 String k_name_filtered=k_name; 
					for(int m=0; m<key_txt.split(" ").length;m++){
					// Removes every key word from the name as a substring, so "a b" becomes " b".
					k_name_filtered = k_name_filtered.replace(key_txt.split(" ")[m],"");	
					}	
					 
					if (conf >= 0.6) {
						 output.collect(new Text("{ "+key_txt+" }  -> "+k_name_filtered), new Text(Double.toString(conf)));
						 
					} 
				}

			 }
		}
		
		
		
		
	}
}
