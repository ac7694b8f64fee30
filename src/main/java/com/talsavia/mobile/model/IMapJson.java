/*
 * Marker interface with no members, implemented by model classes such as UpdateBean.
 */
package com.talsavia.mobile.model;

public interface IMapJson {
}
