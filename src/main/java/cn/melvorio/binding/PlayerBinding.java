/*
 * Binds the activity_player layout, whose FrameLayout root holds a NEVideoView, a toolbar with
 * exit and share images, a file name label and a buffering prompt. The constructor maps those
 * views into seven slots once. With no includes, no variables and no observed fields, the dirty
 * flag only tracks whether a pass was requested. executeBindings just clears that flag. Instances
 * are made through inflate or bind, and bind insists on this layout's tag.
 */
package cn.melvorio.binding;

import android.view.View;

import cn.melvorio.R;

public class PlayerBinding extends android.databinding.ViewDataBinding {
    /**
     * No included layouts, so the map below is the only source of slots.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 come from these ids, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.play_toolbar, 2);
        sViewsWithIds.put(R.id.player_exit, 3);
        sViewsWithIds.put(R.id.file_name, 4);
        sViewsWithIds.put(R.id.share, 5);
        sViewsWithIds.put(R.id.buffering_prompt, 6);
    }

    // views
    public final android.widget.LinearLayout bufferingPrompt;
    public final android.widget.TextView fileName;
    private final android.widget.FrameLayout root;
    public final android.widget.RelativeLayout playToolbar;
    public final android.widget.ImageView playerExit;
    public final android.widget.ImageView share;
    public final cn.melvorio.netease.live.media.NEVideoView videoView;

    public PlayerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 passed to super means no fields are observed, which is why onFieldChange never
        // handles an id.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bufferingPrompt = (android.widget.LinearLayout) bindings[6];
        this.fileName = (android.widget.TextView) bindings[4];
        this.root = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's layout tag makes a repeated bind on it fail.
        this.root.setTag(null);
        this.playToolbar = (android.widget.RelativeLayout) bindings[2];
        this.playerExit = (android.widget.ImageView) bindings[3];
        this.share = (android.widget.ImageView) bindings[5];
        this.videoView = (cn.melvorio.netease.live.media.NEVideoView) bindings[1];
        // Records this binding on the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        // reset mDirtyFlags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 stands for a full rebind. This replaces the all-ones initial
            // value.
            mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to be run later rather than binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending state is just this flag, since there is no child binding to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // This layout accepts no variables, so false comes back for every id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change report returns false and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock leaves hasPendingBindings false after the pass.
            // No view is updated here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    /**
     * 用来加载视图绑定类的薄包装器。
     */
    public static PlayerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * 用来加载视图绑定类的便捷方法。
     */
    public static PlayerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_player and returns the matching binding. The view is
        // added to root only if attachToRoot is true.
        return (cn.melvorio.binding.PlayerBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.activity_player, root, attachToRoot, bindingComponent);
    }
    /**
     * 用来加载视图绑定类的薄包装器。
     */
    public static PlayerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * 用来加载视图绑定类的便捷方法。
     */
    public static PlayerBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(cn.melvorio.R.layout.activity_player, null, false), bindingComponent);
    }
    
    public static PlayerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PlayerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise a RuntimeException reports the tag that
        // was found.
        if (!"layout/activity_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.melvorio.binding.PlayerBinding(bindingComponent, view);
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
