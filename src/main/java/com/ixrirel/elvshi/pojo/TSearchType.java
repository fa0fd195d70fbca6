package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

/**
 * A search type of the customer search (1 by customer, 4 by phone): the id sent to the server
 * and the label shown.
 */
public class TSearchType implements Serializable {
    public int id;
    public String text;

    public TSearchType(int id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
