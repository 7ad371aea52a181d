/*
 * Shows a search dialog nearly as wide as the screen and pinned to its top, which opens and closes
 * with a reveal animation anchored on the search button. The animation starts on the button's
 * first pre-draw; its onShow raises the keyboard, and its onHide clears the field and dismisses
 * the dialog. The back icon, a tap outside, or the Back key hides the dialog. The search icon or
 * Enter first hands the raw keyword to the registered listener and then hides. A text watcher
 * keeps filteredItems as the subset of allItems that contains the typed text.
 */
package cn.melvorio.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import cn.melvorio.R;
import cn.melvorio.ui.anim.RevealAnimator;
import cn.melvorio.ui.anim.ResultListener;
import cn.melvorio.util.KeyboardUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SearchDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener,
        View.OnClickListener,
        ViewTreeObserver.OnPreDrawListener, RevealAnimator.RevealListener {

    public static final String TAG = "SearchFragment";
    private View rootView;
    private RevealAnimator presenter;
    private EditText keywordInput;

    private ImageView searchButton;
    private ImageView backButton;
    private View outsideView;

    private ResultListener searchListener;

    /**
     * Source list for filtering; filteredItems is rebuilt from it on every text change.
     */
    private ArrayList<String> allItems = new ArrayList<>();
    private ArrayList<String> filteredItems = new ArrayList<>();

    public static SearchDialogFragment newInstance() {
        // No arguments are stored; the Bundle stays empty.
        Bundle args = new Bundle();

        SearchDialogFragment fragment = new SearchDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window sizing waits until onStart, when the dialog's window exists and is about to show.
        setupWindow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_search, container, false);

        bindViews();
        return rootView;
    }

    private void bindViews() {
        backButton = (ImageView) rootView.findViewById(R.id.iv_search_back);
        keywordInput = (EditText) rootView.findViewById(R.id.et_search_keyword);
        searchButton = (ImageView) rootView.findViewById(R.id.iv_search_search);
        outsideView = rootView.findViewById(R.id.view_search_outside);

        presenter = new RevealAnimator();
        presenter.setListener(this);

        // The dialog already exists by onCreateView, so its key listener can be attached here.
        getDialog().setOnKeyListener(this);
        // Deferred until the button is about to draw, so the reveal starts from the button's
        // laid-out position.
        searchButton.getViewTreeObserver().addOnPreDrawListener(this);

        keywordInput.addTextChangedListener(new KeywordWatcher());

        backButton.setOnClickListener(this);
        outsideView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back icon and the outside area both close the dialog; the search icon submits.
        if (v.getId() == R.id.iv_search_back || v.getId() == R.id.view_search_outside) {
            hideSearch();
        } else if (v.getId() == R.id.iv_search_search) {
            submitSearch();
        }
    }

    private class KeywordWatcher implements android.text.TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // do nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only input restores the full list. Other text filters with the untrimmed
            // string, so " a" matches only items that contain a space before "a".
            if (TextUtils.isEmpty(s.toString().trim())) {
                showAllItems();
            } else {
                filterItems(s.toString());
            }
        }
    }

    private void setupWindow(){
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 98% of the screen width; on a screen 1080 pixels wide this is (int) 1058.4 = 1058.
        int width = (int) (metrics.widthPixels * 0.98);
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setLayout(width, height);
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.DialogEmptyAnimation);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back acts on key-up and Enter on key-down, so one press triggers once. Back key-up is
        // consumed so the dialog closes only after the hide animation; other events also reach
        // the dialog's own handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            hideSearch();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            submitSearch();
        }

        return false;
    }

    @Override
    public boolean onPreDraw() {
        // The listener is removed first so the reveal runs once rather than on every frame;
        // returning true lets the frame draw.
        searchButton.getViewTreeObserver().removeOnPreDrawListener(this);

        presenter.show(searchButton, rootView);

        return true;
    }

    @Override
    public void onHide() {
        // Clearing the field also makes the watcher restore filteredItems to the full list before
        // the dialog is dismissed.
        keywordInput.setText("");
        dismiss();
    }

    @Override
    public void onShow() {
        // Skips the keyboard when the fragment is no longer visible by the time the animation
        // ends.
        if(isVisible()){
            KeyboardUtils.showKeyboard(keywordInput, getContext());
        }
    }

    private void hideSearch() {
        // The keyboard is hidden before the hide animation starts.
        KeyboardUtils.hideKeyboard(keywordInput, getContext());
        presenter.hide(searchButton, rootView);
    }

    private void submitSearch() {
        // The keyword is passed as typed, untrimmed and possibly empty; without a listener the
        // dialog just closes.
        String keyword = keywordInput.getText().toString();
        if (searchListener != null) {
            searchListener.onResult(keyword);
        }

        hideSearch();
    }

    private void showAllItems() {
        filteredItems.clear();
        filteredItems.addAll(allItems);
    }

    private void filterItems(String filterKeyword) {
        filteredItems.clear();
        for (String item : allItems) {
            // Case-sensitive substring match that keeps the order of allItems.
            if (item.contains(filterKeyword)) {
                filteredItems.add(item);
            }
        }
    }

    public void setSearchListener(ResultListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Resets the child fragment manager of the support Fragment after detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // The field is looked up on Fragment.class because it is declared private there; if it
            // is missing or inaccessible, detaching throws.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

}
