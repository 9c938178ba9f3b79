/*
 * Feeds a ViewPager from a flat list of grid items. setItems passes the list to a PageFactory,
 * which groups it into pages held as GridItem[][] arrays, and instantiateItem has the factory
 * build a View for one page and adds it to the container. The View itself serves as the page key,
 * so isViewFromObject compares by identity and destroyItem removes that same View.
 */
package app.ui.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GridPagerAdapter extends PagerAdapter {
  public Context context;
  public PageFactory pageFactory;
  public List<GridItem[][]> items=new ArrayList<GridItem[][]>();

  public GridPagerAdapter(Context context,GridItemHandler handler) {
     this(context, handler, null);
  }
  public GridPagerAdapter(Context context,GridItemHandler handler,List<GridItem> items) {
    this.context=context;
    this.pageFactory=new PageFactory(handler);
    this.setItems(items);
  }

  public void setItems(List<GridItem> items){
    // Each call replaces all pages, and a null list leaves zero pages.
    this.items.clear();
    if(items!=null) {
      this.items.addAll(this.pageFactory.toPages(items));
    }
    this.notifyDataSetChanged();
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
     container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return items==null?0:items.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view=this.pageFactory.createPage(this.context,this.items.get(position));
     container.addView(view);
    return view;
  }
}
