package com.android.qizx.education.bean;

/**
 * 用途: 省/市/区 (one region level entry)
 */
public class CompileProBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
