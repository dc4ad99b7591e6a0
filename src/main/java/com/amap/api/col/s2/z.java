/*
 * Requires implementers to expose a settable add index and a float z-index.
 */
package com.amap.api.col.s2;

public interface z {

  public int getAddIndex();

  public float getZIndex();

  public void setAddIndex(int addIndex);

}
