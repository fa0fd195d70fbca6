/*
 * Stores one search keyword per row with its search time; the keyword is the primary key, so each
 * keyword appears only once.
 */
package com.ixrirel.elvshi.dao.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "search_history")
public class SearchHistory {
    @DatabaseField(columnName = "search_time")
    public Date searchTime;
    @DatabaseField(id = true)
    public String keyword;
}
