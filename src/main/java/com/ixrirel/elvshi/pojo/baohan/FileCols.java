/*
 * Plain public-field record: an ID, Title, Path, OrderBy value and Must flag.
 */
package com.ixrirel.elvshi.pojo.baohan;

public class FileCols {
	public int ID;
	public String Title;
	public String Path;
	public int OrderBy;
	public boolean Must;
}
