/*
 * Shows a one-row popup menu above a long-pressed list row. init stores the context, item labels
 * and listener, and installs a long-click handler on the ListView. show builds a horizontal row of
 * TextViews from the labels, styled by the optional text size, padding and background setters. It
 * places the row centered above the pressed row. Tapping a label dismisses the popup and reports
 * the row view, its position and the label's index. init must run before show, sp2px or dp2px,
 * because they use the stored context.
 */
package app.common.core.library.widget.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 列表长按菜单：长按列表项时在该项上方弹出一行菜单，点击菜单项回调所选项。
 */
public class PopupMenuHelper {

    /** 菜单项选择回调 **/
    public interface OnItemSelectedListener {
        /**
         * @param view     被长按的列表项
         * @param position 列表项位置
         * @param itemId   菜单项序号
         */
        void onItemSelected(View view, int position, int itemId);
    }

    private Context context;
    private List<String> items;
    private OnItemSelectedListener listener;
    /**
     * 0 keeps the TextView's default size; any positive value is applied in pixels.
     */
    private float textSize = 0;
    /**
     * Left, top, right and bottom padding in pixels, applied to every label.
     */
    private int[] padding = {0, 0, 0, 0};
    /**
     * When null, labels keep their default background; otherwise each label gets its own drawable
     * built from this one.
     */
    private Drawable itemBackground = null;

    /** 绑定列表与菜单项 **/
    public void init(Context context, ListView listView, List<String> items, OnItemSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                show(view, position);
                // Returning true consumes the long press, so no normal item click follows it.
                return true;
            }
        });
    }

    /** 在列表项上弹出菜单 **/
    public PopupWindow show(final View anchor, final int position) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // The last argument makes the popup focusable, so it takes touches and the back key until
        // it is dismissed.
        final PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so each label's click handler reports its own index.
            final int itemId = i;
            TextView text = new TextView(context);
            text.setText(items.get(i));
            // A size of 0 or below is skipped, leaving the TextView's default text size.
            if (textSize > 0) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            text.setPadding(padding[0], padding[1], padding[2], padding[3]);
            if (itemBackground != null) {
                // Each label gets a new drawable from the shared constant state, so labels don't
                // share drawing state.
                text.setBackground(itemBackground.getConstantState().newDrawable());
            }
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the callback, so the listener runs with the
                    // menu already closed.
                    window.dismiss();
                    listener.onItemSelected(anchor, position, itemId);
                }
            });
            layout.addView(text);
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The row is measured with unspecified specs before showing, because its width and height
        // are needed to place it.
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // x centers the menu over the row and y puts its bottom at the row's top. For example, a
        // row at screen (0, 800) that is 1080 wide, with a 300×120 menu, gives (390, 680).
        window.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] + (anchor.getWidth() - layout.getMeasuredWidth()) / 2,
                location[1] - layout.getMeasuredHeight());
        return window;
    }

    public void setTextSize(float px) {
        this.textSize = px;
    }

    public void setTextPadding(int left, int top, int right, int bottom) {
        this.padding = new int[]{left, top, right, bottom};
    }

    public void setItemBackground(Drawable background) {
        this.itemBackground = background;
    }

    /** 圆角纯色背景 **/
    public Drawable createBackground(int radius, int padding, int color) {
        // Returns a new GradientDrawable on each call, with the given corner radius in pixels and
        // a solid color.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    public int sp2px(float sp) {
        // The int cast truncates toward zero; for example, 14 sp at a scaled density of 2.0 gives
        // 28 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public int dp2px(float dp) {
        // The int cast truncates toward zero; for example, 10.5 dp at density 1.5 gives 15.75,
        // stored as 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
