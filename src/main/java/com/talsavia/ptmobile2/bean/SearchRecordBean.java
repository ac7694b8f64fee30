package com.talsavia.ptmobile2.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

/**
 * One searched keyword in the search history table; the newest record has the highest id.
 */
public class SearchRecordBean {

    /**
     * Ids only grow, so ordering by id from high to low lists the newest search first.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;

    public String value;

    /**
     * No-argument constructor for the ORM to build rows when reading.
     */
    public SearchRecordBean() {
    }

    public SearchRecordBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
