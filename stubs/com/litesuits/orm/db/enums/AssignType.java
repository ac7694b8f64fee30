// Stand-in for litesuits-orm (com.litesuits.orm), not served by any registry: how a primary key gets its value.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The bean sets the key itself before it is saved. */
    BY_MYSELF,
    /** The database assigns the key when the bean's key is 0; it is written back into the bean. */
    AUTO_INCREMENT
}
