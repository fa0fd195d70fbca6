/*
 * Tree node holding ParentID and a Children list; getPickerViewText supplies Title as its display
 * text.
 */
package com.ixrirel.elvshi.pojo;

import java.util.List;

public class XtProjectCols {
    public int ID;
    public int ParentID;
    public String Title;
    public List<XtProjectCols> Children;

    public String getPickerViewText() {
        return Title;
    }

}
