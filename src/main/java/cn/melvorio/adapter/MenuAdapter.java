/*
 * Binds menu entries as icon-and-text cells, each one third of the screen wide, and makes each
 * click open the activity whose class name the entry carries. The last entry is gated before
 * navigation. With no stored user id, it offers a login dialog. With a role above zero, a
 * non-empty agencyId in Constant.baseInfo blocks it with a toast, and a null baseInfo blocks it
 * silently. The launch intent carries find_tag 1 when the role is above zero and 0 otherwise.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.FindTypeBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.ItemMenu;
import cn.melvorio.ui.LoginActivity;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.ScreenUtils;

import java.util.List;

public class MenuAdapter extends BindingRecyclerAdapter<ItemMenu>{

    private Context context;

    public MenuAdapter(List<ItemMenu> items, int layoutRes, Context context) {
        super(items, layoutRes);
        this.context = context;
    }

    @Override
    public void bindItem(ViewDataBinding holder, final ItemMenu data, final int position) {
        FindTypeBinding itemBinding = (FindTypeBinding) holder;
        // One third of the screen width puts three cells per row. For example, a 1080 px screen
        // gives 360 px cells.
        itemBinding.rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.screenWidth/3,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        itemBinding.ivIcon.setImageResource(data.getIcon());
        itemBinding.tvText.setText(data.getText());

        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the last entry is gated. The count is read at click time, so whichever
                // entry is last when clicked is the gated one.
                if (position==getItemCount()-1){
                    // An empty stored user id counts as logged out. The dialog's confirm button
                    // dismisses it and opens LoginActivity for a result with request code 52, its
                    // cancel button only dismisses it, and either way this click does not
                    // navigate.
                    if (TextUtils.isEmpty(String.valueOf(PrefUtils.getValue(context, "user_id", "")))) {
                        ((BaseActivity) context).showStatusDialog(1, "你还没有登录，马上登录！", true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((BaseActivity) context).dissMissStatusdialog();
                                ((BaseActivity) context).goActivityForResult(LoginActivity.class,
                                        52);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((BaseActivity) context).dissMissStatusdialog();
                            }
                        });
                        return ;
                    }
                    // For a role above zero, baseInfo must be present and have an empty agencyId
                    // to continue; if it is missing, the click is dropped without any message.
                    if (Constant.UUROLE > 0) {
                        if (Constant.baseInfo != null) {
                            if (!TextUtils.isEmpty(Constant.baseInfo.agencyId)) {

                                ((BaseActivity) context).showToast("你是机构旗下老师无法使用该功能");
                                return ;
                            }
                        } else {
                            return;
                        }
                    }
                }
                // An entry with an empty class name is not clickable in effect: no intent is
                // built.
                if (!TextUtils.isEmpty(data.getClassName())){

                    Intent intent = new Intent();
                    // setClassName resolves the name within this app's package from the context,
                    // so it must be a full activity class name declared in this app.
                    intent.setClassName(context,data.getClassName());
                    // These are the same find_tag values the home sections pass to the finder: 1
                    // for student mode and 0 for teacher mode.
                    if (Constant.UUROLE > 0) {
                        intent.putExtra("find_tag",1);
                    }else{
                        intent.putExtra("find_tag",0);
                    }
                    context.startActivity(intent);
                }
            }
        });
    }
}
