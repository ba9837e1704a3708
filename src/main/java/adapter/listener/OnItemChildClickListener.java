/*
 * Callback for a click on a child view of an adapter item at a position.
 */
package adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {

    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
