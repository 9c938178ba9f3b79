package app.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

public class BannerImageHolder implements Holder<Integer> {
    public ImageView imageView;

    // Creates the page view, stretched to fill the banner
    @Override
    public View createView(Context context) {
        // Each call replaces the held view, so the binding method below always targets the most
        // recently created ImageView.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    // Shows the drawable resource given for this page
    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        // data is a drawable resource id; the view must already exist, otherwise this throws
        // NullPointerException.
        imageView.setImageResource(data);
    }
}
