package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

/**
 *  动态表单项关联的值
 */

public class DynamicFieldValue implements Serializable {

    public String Name;
    public String Values;

    @Override
    public String toString() {
        return Name;
    }
}
