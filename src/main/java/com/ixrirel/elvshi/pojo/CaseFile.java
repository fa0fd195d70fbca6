/*
 * Serializable file entry whose status field marks how the entry stands for editing and deletion.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class CaseFile implements Serializable {

    public String ID;
    public String FilePath;
    public String FileName;
    public int status = 0;   // 0 为无编辑状态； 1 为可编辑状态； 2 已被选中,准备删除

    public CaseFile() {
    }

    public CaseFile(String filePath, String fileName) {
        this.ID = null;           // 新增
        this.FileName = fileName;
        this.FilePath = filePath;
    }

    @Override
    public String toString() {
        // Returns FileName, which stays null when the no-argument constructor was used.
        return FileName;
    }
}
