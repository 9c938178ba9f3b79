/*
 * Provides a dialog whose window can be sized as a fraction of the screen, plus a builder for a
 * searchable single-choice list dialog built on it. The builder's constructor inflates
 * dialog_select_search and finds its list, search field and buttons. The setters fill fields that
 * buildDialog then binds to those views. Typing in the search view filters the full item list by
 * substring and rebinds the list through fillList. Picking a row reports the item and its position
 * to the listener and dismisses the dialog.
 */
package app.notify;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.select.SelectAdapter;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.utils.DialogSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:自定义的百分比dialog
 *
 */
public class PercentDialog extends Dialog{
    public PercentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Ratios must lie in 0..1 inclusive; any value outside that range leaves the window unchanged.
     * Example: a 1080x1920 screen with 0.8 and 0.5 gives a centered 864x960 window, and the casts
     * truncate fractions.
     */
    public  void setSizeRatio(double widthRatio , double heightRatio , Activity activity) {
        // 自定义窗口高度和宽度为屏幕的百分比
        if (widthRatio < 0 || widthRatio > 1 ||heightRatio < 0 ||heightRatio > 1) {
            return ;
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Screen size comes from the given activity's window manager, not from the dialog.
        WindowManager wm = activity.getWindowManager();                                    //获取window 管理器
        DisplayMetrics dm=new DisplayMetrics();                                                   //取得窗口属性
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;                                                            //窗口的宽度
        int height = dm.heightPixels;                                                          //窗口的高度
        //居中并按比例设置宽高
        lp.gravity = Gravity.CENTER;
        lp.width = (int)(width * widthRatio);
        lp.height= (int)(height * heightRatio);
        getWindow().setAttributes(lp);
    }



    /**
     * 显示对话框并按屏幕比例设置宽高
     */
    public void showScaled(double widthRatio, double heightRatio, Activity activity) {
        // The dialog is shown first, and the size ratios are applied to its window afterwards.
        show();
        setSizeRatio(widthRatio, heightRatio, activity);
    }

    public static class SelectDialogBuilder{
        public String title;
        public List<String> items ;
        /**
         * Must be set before any row is clicked, because both click handlers call it directly.
         */
        public OnItemSelectListener listener;
        /**
         * Gives the starting visibility of the search field; the search button then toggles it.
         */
        public boolean searchVisible = false;
        public Context context;
        /**
         * Created once in the constructor; build, buildDialog and show all return this same
         * instance.
         */
        public PercentDialog dialog;
        public View contentView;
        public ListView listView;
        public DialogSearchView searchView;
        public ImageButton searchButton;
        public ImageButton closeButton;
        public TextView titleView;
        //设置标题
        public SelectDialogBuilder setTitle(String title){
            this.title = title;
            return this;
        }

        /**
         * Keeps the caller's list; buildDialog and filterItems both read it, so it must be set
         * before building or searching.
         */
        public void setItems(List<String> items){
            this.items = items;
        }

        /**
         * Each call binds a new adapter and click listener, so a reported position refers to the
         * filtered list. Example: items [北京, 上海, 北京西] filtered by 北京 give [北京, 北京西]; clicking row
         * 1 reports 北京西 at position 1, not its index 2 in items.
         */
        public void fillList(List<String> items){
            final SelectAdapter adapter = new SelectAdapter(this.context, items);
            this.listView.setAdapter(adapter);
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listener.onItemSelected(adapter.getItem(position), position);
                    dialog.dismiss();
                }
            });
        }



        //是否显示搜索框
        public void setSearchVisible(Boolean flag){
            this.searchVisible = flag;
        }

        //已知的数据创建对话框
        public final PercentDialog buildDialog(){
            //设置标题
            this.titleView.setText(this.title);

            // The first binding always shows the full list.
            final SelectAdapter adapter = new SelectAdapter(this.context, this.items);

            this.listView.setAdapter(adapter);
            this.listView.invalidate();

            // A true flag only makes the field visible; with false, the layout's own visibility
            // stays.
            if(this.searchVisible)this.searchView.setVisibility(View.VISIBLE);
            //searchView的处理
            this.searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle keeps searchVisible matched to the field's actual visibility.
                    if(!searchVisible){
                        searchView.setVisibility(View.VISIBLE);
                        searchVisible = true;
                    }else{
                        searchView.setVisibility(View.GONE);
                        searchVisible = false;
                    }
                }
            });

            this.searchView.setDialogSearchViewListener(new DialogSearchView.SearchQueryListener(){
                @Override
                public boolean onQueryTextChange(String newText){
                    // Each change filters the full items list, not the previous result.
                    fillList(filterItems(newText));
                    return false;
                }
            });

            //关闭按钮
            this.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });


            // This listener reports positions in the full list until the first search replaces it
            // through fillList.
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listener.onItemSelected(adapter.getItem(position), position);
                    dialog.dismiss();
                }
            });
            this.dialog.setContentView(this.contentView);
            // The back key closes the dialog, but a tap outside it does not.
            this.dialog.setCancelable(true);
            this.dialog.setCanceledOnTouchOutside(false);

            return this.dialog;
        }

        /**
         * Inflates the layout with no parent and builds the dialog with the selectDialog style, so
         * the views exist before any setter or build call.
         */
        public SelectDialogBuilder(Context context){
            this.context = context;
            this.dialog = new PercentDialog(this.context , R.style.selectDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.contentView = inflater.inflate(R.layout.dialog_select_search, null);
            this.listView = this.contentView.findViewById(R.id.listview);
            this.searchView = this.contentView.findViewById(R.id.searchView);
            this.searchButton = this.contentView.findViewById(R.id.btn_dialog_select_search);
            this.closeButton = this.contentView.findViewById(R.id.imb_dialog_select_close);
            this.titleView = this.contentView.findViewById(R.id.tv_dialog_select_title);
            // The content is added at full width and wrap-content height.
            this.dialog.addContentView(this.contentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        //创建dialog（不显示），同 buildDialog
        public PercentDialog build(){
            // Nothing is shown; the caller must call show on the returned dialog.
            return buildDialog();
        }

        //显示dialog
        public PercentDialog show(){
            // Every call runs buildDialog again, rebinding adapters and listeners before showing.
            buildDialog();
            this.dialog.show();
            return this.dialog;
        }

        /**
         * Keeps the items that contain the query as a case-sensitive substring, in their original
         * order.
         */
        public List<String> filterItems(String queryName){
            String name;
            List<String> filteredList = new ArrayList<>();
            for(int i = 0; i < this.items.size() ; i++){
                name = this.items.get(i);
                if(name.indexOf(queryName) != -1 ){
                    filteredList.add(this.items.get(i));
                }
            }
            return filteredList;
        }

        //绑定监听器
        public void setListener(OnItemSelectListener listener){
            // Both branches end with the given value stored, null included.
            if(listener !=null){
                this.listener = listener;
            }else{
                this.listener = null;
                this.listener = listener;
            }

        }

        /**
         * Callers subclass this and override onItemSelected to receive the chosen text and its
         * row.
         */
        public abstract static class OnItemSelectListener{
            public abstract void onItemSelected(String item, int position);
        }
    }


}
