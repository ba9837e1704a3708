package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Stand-in for TagAdapter of the tag flow layout library (com.zhy.view.flowlayout): the tags a TagFlowLayout shows. */
public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** The view for the tag at position; TagFlowLayout adds it. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
