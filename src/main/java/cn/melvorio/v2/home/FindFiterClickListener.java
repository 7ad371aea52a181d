/*
 * Click listener that starts FindFiterActivity from the stored context with the find_tag extra set
 * to 0. buildHomeBeanCells attaches it to the more-info row of the recommended-teacher section.
 */
package cn.melvorio.v2.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.melvorio.ui.FindFiterActivity;

/**
 * 跳转到找老师页
 */
final class FindFiterClickListener implements View.OnClickListener {
    final Context context;

    FindFiterClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, FindFiterActivity.class);
        intent.putExtra("find_tag", 0);
        context.startActivity(intent);
    }
}
