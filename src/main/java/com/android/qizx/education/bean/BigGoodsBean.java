package com.android.qizx.education.bean;

import java.util.List;

/**
 * 用途: 商品列表 (Shop/goodsList): one page of goods
 */
public class BigGoodsBean {
    private List<GesYouLikeBean> list;

    public List<GesYouLikeBean> getList() {
        return list;
    }
}
