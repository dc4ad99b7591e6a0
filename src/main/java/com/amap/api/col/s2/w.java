/*
 * Joins aa and ICircle into one type and adds no members.
 */
package com.amap.api.col.s2;

import com.amap.api.interfaces.ICircle;

public interface w extends aa, ICircle {

}
