package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

/**
 * An option with a numeric value and its label, as offered by choice dialogs and kept as a view
 * tag. toString gives the label, so lists and dialogs show it.
 */
public class YesNo implements Serializable {
    public int id;
    public String text;

    public YesNo(int id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
