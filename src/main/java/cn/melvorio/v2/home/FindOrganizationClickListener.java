/*
 * Click listener that starts FindOrganization from the stored context with no extras.
 * buildHomeBeanCells attaches it, wrapped in OrganizationMoreInfoAdapter, to the nearby-agency
 * section.
 */
package cn.melvorio.v2.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.melvorio.ui.FindOrganization;

/**
 * 跳转到找机构页
 */
final class FindOrganizationClickListener implements View.OnClickListener {
    final Context context;

    FindOrganizationClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, FindOrganization.class);
        context.startActivity(intent);
    }
}
