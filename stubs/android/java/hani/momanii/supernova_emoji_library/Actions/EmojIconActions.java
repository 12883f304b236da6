// Stand-in for SuperNova-Emoji (EmojIconActions): a small emoji panel above the emoji button that types into the edit text.
package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.WeakHashMap;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class EmojIconActions {

    public interface KeyboardListener {
        void onKeyboardOpen();

        void onKeyboardClose();
    }

    /**
     * The panel offers only this one fixed set of 24 emoji on a single grid, unlike the library,
     * whose popup pages through several emoji categories.
     */
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE0A", "\uD83D\uDE09",
            "\uD83D\uDE0E", "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE2E", "\uD83D\uDE34",
            "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\u2764\uFE0F",
            "\uD83D\uDC94", "\uD83D\uDD25", "\uD83C\uDF89", "\uD83C\uDF39", "\uD83D\uDE07", "\uD83D\uDE1C",
    };

    private static final int PANEL_HEIGHT_DP = 220;

    /** The panel open over each root view, so that the next showPopup there closes it. */
    private static final WeakHashMap<View, PopupWindow> sOpenPanels = new WeakHashMap<>();

    private final Context context;
    private final View rootView;
    private final EmojiconEditText editText;
    private final ImageView emojiButton;

    private int keyboardIcon;
    private int smileyIcon;
    private KeyboardListener keyboardListener;
    private PopupWindow panel;
    private boolean keyboardOpen;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::checkKeyboard;

    public EmojIconActions(Context context, View rootView, EmojiconEditText editText, ImageView emojiButton) {
        this.context = context;
        this.rootView = rootView;
        this.editText = editText;
        this.emojiButton = emojiButton;
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    /** The button shows keyboardIcon while the panel is open and smileyIcon otherwise. */
    public void setIconsIds(int keyboardIcon, int smileyIcon) {
        this.keyboardIcon = keyboardIcon;
        this.smileyIcon = smileyIcon;
        showButtonIcon();
    }

    /** Opens the emoji panel in place of the keyboard, or closes the open one and brings the keyboard back. */
    public void showPopup() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        PopupWindow open = sOpenPanels.get(rootView);
        if (open != null && open.isShowing()) {
            open.dismiss();
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            return;
        }
        keyboardOpen = isKeyboardVisible();
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        GridView grid = new GridView(context);
        grid.setNumColumns(6);
        grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, EMOJI) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView cell = (TextView) super.getView(position, convertView, parent);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> insert(EMOJI[position]));

        int height = Math.round(PANEL_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        PopupWindow popup = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, height);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOnDismissListener(() -> {
            if (sOpenPanels.get(rootView) == popup) {
                sOpenPanels.remove(rootView);
            }
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            showButtonIcon();
        });
        panel = popup;
        popup.showAsDropDown(emojiButton, 0, -(emojiButton.getHeight() + height));
        sOpenPanels.put(rootView, popup);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        showButtonIcon();
    }

    private void insert(String emoji) {
        Editable text = editText.getText();
        if (text == null) {
            return;
        }
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), emoji);
    }

    private void showButtonIcon() {
        int icon = panel != null && panel.isShowing() ? keyboardIcon : smileyIcon;
        if (icon != 0) {
            emojiButton.setImageResource(icon);
        }
    }

    private boolean isKeyboardVisible() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        return screenHeight - visible.bottom > screenHeight * 0.15;
    }

    /** Reports keyboard changes while the panel is open; a keyboard that opens closes the panel. */
    private void checkKeyboard() {
        boolean visible = isKeyboardVisible();
        if (visible == keyboardOpen) {
            return;
        }
        keyboardOpen = visible;
        if (visible && panel != null) {
            panel.dismiss();
        }
        if (keyboardListener != null) {
            if (visible) {
                keyboardListener.onKeyboardOpen();
            } else {
                keyboardListener.onKeyboardClose();
            }
        }
    }
}
