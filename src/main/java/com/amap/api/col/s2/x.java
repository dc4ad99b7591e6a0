/*
 * Joins aa and IGroundOverlay into one type and adds no members.
 */
package com.amap.api.col.s2;

import com.amap.api.interfaces.IGroundOverlay;

public interface x extends aa, IGroundOverlay {

}
