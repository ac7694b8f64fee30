// Stand-in for litesuits-orm (com.litesuits.orm), not served by any registry: the kind of a @Mapping relation.
package com.litesuits.orm.db.enums;

public enum Relation {
    OneToMany
}
