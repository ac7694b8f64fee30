// Stand-in for litesuits-orm (com.litesuits.orm), not served by any registry: @Mapping marks a related bean
// (or collection of beans) that a cascade instance saves, loads and deletes with its owner.
package com.litesuits.orm.db.annotation;

import com.litesuits.orm.db.enums.Relation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Mapping {
    Relation value();
}
