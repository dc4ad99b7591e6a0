/*
 * Adds to IAMap the invalidate() and postInvalidate() calls, c() which may throw RemoteException,
 * and overloads of a and b taking an x, y pair as doubles or ints with a p or ab argument.
 */
package com.amap.api.col.s2;

import android.os.RemoteException;

import com.amap.api.interfaces.IAMap;

public interface v extends IAMap {

  public abstract aw a();

  public abstract void a(double x, double y, ab drawOpts);

  public abstract void a(double x, double y, p drawOpts);

  public abstract void a(int x, int y, p drawOpts);

  public abstract void b(double x, double y, ab drawOpts);

  public abstract void b(int x, int y, p drawOpts);

  public abstract be c() throws RemoteException;

  public abstract void invalidate();

  public abstract void postInvalidate();
  
}
