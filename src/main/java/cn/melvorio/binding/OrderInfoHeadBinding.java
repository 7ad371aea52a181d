/*
 * Holds typed references to the order_info_head views, a course row with an image and eight text
 * views, under a LinearLayout root. The constructor is the single place where fields are filled.
 * It maps the view tree through the id table, copies each slot into its field, tags the root with
 * this binding and requests an initial rebind. With no variables, no observed fields and no
 * expressions, the rebind cycle only moves dirtyFlags from 0x1 back to 0. The inflate overloads
 * differ only in whether a parent is used, and bind refuses views without this layout's marker
 * tag.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class OrderInfoHeadBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ten ids take slots 1 to 10 and the root takes 0, which is why mapBindings is given 11.
        // Each cast in the constructor reads the slot assigned here.
        sViewsWithIds.put(R.id.rl_course, 1);
        sViewsWithIds.put(R.id.info_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_teacher, 4);
        sViewsWithIds.put(R.id.tv_sub_grade, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_total_time, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_total_price, 10);
    }
    // views
    public final ImageView infoHead;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlCourse;
    public final TextView tvDate;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvSubGrade;
    public final TextView tvTeacher;
    public final TextView tvTime;
    public final TextView tvTotalPrice;
    public final TextView tvTotalTime;
    /**
     * Every bit set until invalidateAll replaces it with 0x1 at the end of the constructor.
     */
    private long dirtyFlags = -1L;
    public OrderInfoHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Finds each view whose id appears in the table and stores it at the mapped slot, with the
        // root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.infoHead = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag, so the same view cannot pass bind's tag check a
        // second time.
        this.rootLayout.setTag(null);
        this.rlCourse = (RelativeLayout) bindings[1];
        this.tvDate = (TextView) bindings[6];
        this.tvName = (TextView) bindings[3];
        this.tvPrice = (TextView) bindings[9];
        this.tvSubGrade = (TextView) bindings[5];
        this.tvTeacher = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[7];
        this.tvTotalPrice = (TextView) bindings[10];
        this.tvTotalTime = (TextView) bindings[8];
        setRootTag(root);
        // Kept last so that every field is assigned before the rebind it requests can run.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id, with any value, returns false and
        // nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock that invalidateAll uses. An
        // invalidateAll that lands after the clear leaves the flags nonzero again and requests
        // another rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static OrderInfoHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderInfoHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding class registered for this layout id, and the cast
        // expects that class to be this one.
        return (OrderInfoHeadBinding)DataBindingUtil.inflate(inflater, R.layout.order_info_head, root, attachToRoot, bindingComponent);
    }
    public static OrderInfoHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderInfoHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.order_info_head, null, false), bindingComponent);
    }
    public static OrderInfoHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderInfoHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker gets a binding. Any other view, a null tag
        // included, raises a RuntimeException.
        if (!"layout/order_info_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderInfoHeadBinding(bindingComponent, view);
    }

}
