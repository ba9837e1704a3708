package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Stand-in for TagAdapter of the tag flow layout library (com.zhy.view.flowlayout): the tags a TagFlowLayout shows. */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** Rebuilds the tags of the TagFlowLayout showing this adapter from the (changed) list. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.setAdapter(this);
        }
    }

    /** The view for the tag at position; TagFlowLayout adds it. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
