/*
 * Groups FileItem entries under a Title and a ConFigID, with no behaviour.
 */
package com.ixrirel.elvshi.pojo.baohan;

public class FileGroup {
	public String Title;
	public int ConFigID;
	public FileItem[] FileList;
}
