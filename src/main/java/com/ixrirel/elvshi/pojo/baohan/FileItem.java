/*
 * Public-field record of one file: ID, Pid, Title, Path, SLPath and AddTime string.
 */
package com.ixrirel.elvshi.pojo.baohan;

public class FileItem {
	public int ID;
	public int Pid;
	public String Title;
	public String Path;
	public String SLPath;
	public String AddTime;
}
