/*
 * Callback for a long press on a child view of an adapter item at a position.
 */
package adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildLongClickListener {

    void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
}
