/*
 * Hosts the promotion setup screen: onCreate sets the layout and title, then places a
 * ShowPreferentialSetupFragment in the frame layout. The options menu adds a single item.
 * Selecting it reads the current user code from SubAccountHelper and shows it as a QR code in a
 * dialog. The QR code has the driver drawable as its logo.
 */
package com.midetro.android.roadtrans.driver.activity.aftermarket;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.fragment.aftermarket.ShowPreferentialSetupFragment;

import com.yzq.zxinglibrary.encode.CodeCreator;
import shared.core.base.driver.app.activity.listener.DialogCloseListener;
import app.core.SubAccountHelper;
import app.api.request.TitleBarHelper;
import com.blankj.utilcode.util.ScreenUtils;

public class TbPreferentailSetupActivity extends AppCompatActivity {

    public final void showPreferentialSetupFragment(){
        ShowPreferentialSetupFragment showPreferentialSetupFragment = new ShowPreferentialSetupFragment();
        // replace swaps out whatever fragment the frame layout already holds, so a repeat call
        // leaves one fragment rather than stacking them.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_tb_preferential_setup_frameLayout, showPreferentialSetupFragment).commit();
    }

    /**
     * The QR bitmap is square with a side of half the screen width, truncated by the int cast. For
     * example, a 1080 px wide screen gives 540 x 540. The logo is decoded again on every call.
     */
    public final void showQrCodeDialog(String codeData) {
        //二维码尺寸
        int screenWidth = ScreenUtils.getScreenWidth();
        //二维码logo
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.driver);
        Bitmap qrBitmap = CodeCreator.createQRCode(codeData, (int) (screenWidth * 0.5), (int) (screenWidth * 0.5), logoBitmap);

        Dialog dialog = new Dialog(TbPreferentailSetupActivity.this,R.style.selectDialog);
        dialog.setContentView(R.layout.dialog_show_image);

        TextView titleTv=dialog.findViewById(R.id.tv_dialog_image_title);
        titleTv.setText("用户二维码");

        ImageView imageView = dialog.findViewById(R.id.im_dialog_show_image);
        imageView.setImageBitmap(qrBitmap);

        ImageButton closeImageButton = dialog.findViewById(R.id.imb_dialog_select_close);
        // The close button gets a DialogCloseListener built with both this activity and the dialog
        // it belongs to.
        closeImageButton.setOnClickListener(new DialogCloseListener(this,dialog));

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        // The window attributes are read after show(). The x of 0 and y of 40 are applied by
        // passing the edited attributes to onWindowAttributesChanged.
        Window window=dialog.getWindow();
        WindowManager.LayoutParams lp=window.getAttributes();
        lp.x=0;
        lp.y=40;
        dialog.onWindowAttributesChanged(lp);

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tb_preferential_main);

        TitleBarHelper.setTitle(this,"优惠活动");
        showPreferentialSetupFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_myaccount_code, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the user-code item is handled here. Every item, including that one, still returns
        // super's result.
        switch (item.getItemId()){
            case R.id.my_account_code:
                String codeData = SubAccountHelper.getUserCode();
                showQrCodeDialog(codeData);
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
