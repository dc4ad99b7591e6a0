package com.android.qizx.education.bean;

import java.util.List;

/**
 * 用途: 首页的专家团队/快乐假期/智制汇 block: its header picture and its entries
 */
public class BigTeamExpertsBean {
    private String pic;
    private List<TeamExpertsBean> list;

    public String getPic() {
        return pic;
    }

    public List<TeamExpertsBean> getList() {
        return list;
    }
}
