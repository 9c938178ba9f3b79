/*
 * Shows one preferential policy passed in through the fragment arguments. onCreate reads the
 * PreferentialSetUp stored by newInstance, and onCreateView then hands the inflated layout to
 * bindViews, which fills the text and image and wires the confirm button, so the arguments must be
 * read before the views are bound. Links in the text open a dial/copy dialog or a browser chooser,
 * and the confirm button shows a dialog with a QR code built from the policy's activity string.
 */
package com.midetro.android.roadtrans.driver.fragment.aftermarket;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.alex.textview.view.LinkTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.midetro.android.roadtrans.driver.R;
import com.yzq.zxinglibrary.encode.CodeCreator;

import app.core.AppContextHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.roadtrans.common.app.driver.model.bean.PreferentialSetUp;

import org.apache.commons.lang3.StringUtils;

/**
 * 优惠政策详情Fragment
 */
public class ShowPreferentialSetupDetailFragment extends Fragment {
    public AppCompatButton  confirmButton;
    public LinearLayout     contentLayout;
    public LinkTextView     content;
    public ImageView        image;
    public PreferentialSetUp setup;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Relies on the fragment having been made through newInstance, which stores the policy
        // under this same key.
        setup = getArguments().getParcelable("type_tag");
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_prefernetial_detail, container, false);
        bindViews(view);
        return view;
    }
    
    public static Fragment newInstance(PreferentialSetUp setup) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("type_tag", setup);
        Fragment fragment = new ShowPreferentialSetupDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    public final void bindViews(View view) {
        contentLayout = view.findViewById(R.id.fragment_show_preferential_content_lay);
        content = view.findViewById(R.id.fragment_show_preferential_content);
        image = view.findViewById(R.id.fragment_show_preferential_imageview);
        confirmButton = view.findViewById(R.id.fragment_show_preferential_confirm_btn);
        if(StringUtils.isNotBlank(setup.getContent())) {
            contentLayout.setVisibility(View.VISIBLE);
            // The two ideographic spaces are added after the conversion, so they stay full-width
            // and serve as a first-line indent, while fullwidth letters and digits in the text
            // become ASCII.
            content.setText("　　" + toHalfWidth(setup.getContent()));
            // Phone and mail links both open the same dial/copy dialog; web links go to the
            // browser chooser.
            content.setOnLinkClickListener(new LinkTextView.OnLinkClickListener() {
                @Override
                public void onTelLinkClick(String phoneNumber) {
                    showOperationDialog(phoneNumber);
                }
                
                @Override
                public void onMailLinkClick(String mailAddress) {
                    showOperationDialog(mailAddress);
                }
                
                @Override
                public void onWebUrlLinkClick(String url) {
                    openInBrowser(url);
                }
            });
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    content.setFocusable(true);
                    content.setFocusableInTouchMode(true);
                    content.requestFocus();
                }
            });
        } else {
            contentLayout.setVisibility(View.GONE);
        }
        if(StringUtils.isNotBlank(setup.getImagePath())) {
            image.setVisibility(View.VISIBLE);
            // The image URL is the configured base URL, the fixed "/wccy-image" segment and the
            // stored path joined without any added separator; RESOURCE caches only the decoded
            // result on disk.
            Glide.with(view.getContext()).load(AppContextHolder.getInstance().baseUrl + "/wccy-image" + setup.getImagePath()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(image);
        } else {
            image.setVisibility(View.GONE);
        }
        bindConfirmButton();
    }

    /**
     * The click handler reads the policy at click time; the activity string counts as missing when
     * null, empty or the literal text "null", and then only a toast is shown.
     */
    public final void bindConfirmButton() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String activity = setup.getActivity();
                String title    = setup.getTitle();
                if(activity != null && !activity.equals("null") && !activity.isEmpty()) {
                    // The activity string goes in as the first argument, which becomes the QR code
                    // content, and the policy title is shown as the dialog message.
                    showActivityDialog(activity, title);
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), "无活动详情！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a custom dialog whose QR code encodes the first argument and whose body text is the
     * second; the QR side is half the screen width, so a 1080-pixel-wide screen gives a 540 by 540
     * bitmap, with the driver drawable passed to the generator alongside.
     */
    public final void showActivityDialog(String title, String msg) {
        int            width  = ScreenUtils.getScreenWidth();
        String conactString = title;
        //生成二维码
        Bitmap bitmap1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.driver);
        final Bitmap bitmap = CodeCreator.createQRCode(conactString, (int) (0.5 * width), (int) (0.5 * width), bitmap1);
        //自定义dialog
        final Dialog dialog = new Dialog(getActivity(), R.style.selectDialog);
        dialog.setContentView(R.layout.dialog_show_yhhd_and_code);
        TextView    msgTitle    = dialog.findViewById(R.id.tv_dialog_yhhd_title);
        TextView    msgContent  = dialog.findViewById(R.id.tv_dialog_yhhd_content);
        ImageView   msgImage    = dialog.findViewById(R.id.im_dialog_yhhd_show_image);
        ImageButton tvCloseBtn  = dialog.findViewById(R.id.img_dialog_yhhd_select_close);
        msgTitle.setText("活动提示");
        msgContent.setText(msg);
        msgImage.setImageBitmap(bitmap);
        //监听
        tvCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //进行显示
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        //设置对话框距离屏幕的偏移
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 40;
        dialog.onWindowAttributesChanged(wl);
    }

    /**
     * Offers three choices for a link value: open the dialer with it as a tel: URI, copy it, or
     * cancel; ACTION_DIAL only fills in the dialer and does not place the call.
     */
    public final void showOperationDialog(final String number) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("操作提示");
        builder.setMessage(number);
        builder.setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String   dialNumber = "tel:" + number;
                Uri      uri        = Uri.parse(dialNumber);
                Intent   intent     = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        builder.setNeutralButton("取 消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("复 制", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard gets the trimmed value while the toast shows it as received.
                cmb.setText(number.trim());//保存到剪贴板
                Toast.makeText(getActivity().getApplicationContext(), "已复制 " + number, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Converts fullwidth characters to their ASCII forms: the ideographic space U+3000 (12288)
     * becomes a plain space, and U+FF01..U+FF5E (65281..65374) are shifted down by 65248, so
     * fullwidth 'A' at 65313 becomes 65 ('A'); all other characters are kept.
     */
    public static String toHalfWidth(String contentbyte) {
        char[] charArray = contentbyte.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            if (charArray[i] == 12288) {
                charArray[i] = (char) 32;
            } else if (charArray[i] > 65280 && charArray[i] < 65375) {
                charArray[i] = (char) (charArray[i] - 65248);
            }
        }
        return new String(charArray);
    }
    
    /**
     * Opens the URL through a system chooser titled for browsers, and shows a toast asking to
     * install a browser when no activity can handle the VIEW intent.
     */
    public void openInBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if(intent.resolveActivity(getActivity().getPackageManager()) != null) {
            intent.resolveActivity(getActivity().getPackageManager());
            getActivity().startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(getActivity().getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }
}
