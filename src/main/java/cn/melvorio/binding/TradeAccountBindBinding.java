/*
 * Wraps the inflated trade_account_bind layout in a binding object that exposes its five input and
 * button views, one text view and the included title bar's own binding. The static tables tell
 * mapBindings which array slot each view lands in, and the constructor copies those slots into
 * final fields before forcing a first rebind. mDirtyFlags is shared state guarded by the object's
 * own lock: invalidateAll and title-bar change callbacks set bits in it, and executeBindings takes
 * and clears them before running the title bar's bindings.
 */
package cn.melvorio.binding;

import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class TradeAccountBindBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x2 means a full refresh and bit 0x1 a change reported by the title bar; it starts with
     * all bits set until the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public final Button btnOk;
    public final TextInputEditText etAccount;
    public final TextInputEditText etPhone;
    public final TextInputEditText etRealname;
    public final TextInputEditText etValidate;
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvGetvalidate;

    static {
        // Eight slots: 0 is the root, 1 holds the included title_bar binding, and 2 to 7 hold the
        // views listed in sViewsWithIds.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_validate, 3);
        sViewsWithIds.put(R.id.tv_getvalidate, 4);
        sViewsWithIds.put(R.id.et_realname, 5);
        sViewsWithIds.put(R.id.et_account, 6);
        sViewsWithIds.put(R.id.btn_ok, 7);
    }

    public TradeAccountBindBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves one observed field, local id 0, which onFieldChange routes to the
        // title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[7];
        this.etAccount = (TextInputEditText) bindings[6];
        this.etPhone = (TextInputEditText) bindings[2];
        this.etRealname = (TextInputEditText) bindings[5];
        this.etValidate = (TextInputEditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // bindings[0] is the root itself, so this clears the layout tag that bind() checked once
        // mapping no longer needs it.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tvGetvalidate = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 from the title bar is replaced by the
            // full-refresh bit; the title bar is invalidated on its own next.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true to ask for a rebind; any other id changes
     * nothing.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    public static TradeAccountBindBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());

    }
    public static TradeAccountBindBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {

        return (TradeAccountBindBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.trade_account_bind, root, attachToRoot, bindingComponent);
    }
    public static TradeAccountBindBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, then goes through bind so the root tag is still
     * checked.
     */
    public static TradeAccountBindBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.trade_account_bind, null, false), bindingComponent);
    }
    public static TradeAccountBindBinding bind(View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any root whose tag is not exactly this layout's marker string, a null tag included, raises a
     * RuntimeException that names the tag found.
     */
    public static TradeAccountBindBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/trade_account_bind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TradeAccountBindBinding(bindingComponent, view);
    }
}
