/*
 * Declares an empty bean with no fields or methods.
 */
package com.android.qizx.education.bean;

public class AliData {
}
