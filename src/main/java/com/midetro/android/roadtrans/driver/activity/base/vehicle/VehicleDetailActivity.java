/*
 * Shows one VehicleInfo, read from the "vehicle_tag" extra, through a data-binding layout and
 * fetches its photo by name with ImageNameRequest. The binding receives this activity, for the
 * layout's close action, and the vehicle. The photo request runs only when both the vehicle and
 * its photo name are non-null, and a successful non-null response is decoded with BitmapDecoder
 * into the image view.
 */
package com.midetro.android.roadtrans.driver.activity.base.vehicle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityVehicleDetailBinding;

import app.api.request.ToolbarHelper;
import app.api.request2.ImageNameRequest;
import app.data.model.VehicleInfo;
import app.toast.BitmapDecoder;
import app.toast.CommonUtil;
import app.net.http.DataCallback;

public class VehicleDetailActivity extends AppCompatActivity {

    private ActivityVehicleDetailBinding binding;
    private VehicleInfo vehicle = null;
    private ImageView imageView = null;

    /**
     * Called through the binding's activity variable; it closes this screen.
     */
    public void onCloseClick(final View view) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView inflates the layout and sets it as the content, so the
        // findViewById below can find the image view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_detail);
        binding.setActivity(this);

        this.imageView = findViewById(R.id.activity_vehicle_detail_vc_pic_imageview);
        this.vehicle = getIntent().getParcelableExtra("vehicle_tag");

        // Without a vehicle the binding's vehicle stays unset and no photo is requested.
        if (this.vehicle != null) {
            binding.setVehicle(this.vehicle);
            if(this.vehicle.getVehiclePhoto()!=null)
                loadPicture(this.vehicle.getVehiclePhoto());
        }

        // 工具栏标题
        ToolbarHelper.setupToolbar(this, R.string.title_vehicle_detail);
    }

    private void loadPicture(String imageName) {
        ImageNameRequest apiRequest = new ImageNameRequest();
        String[] requestParamObject = {imageName};
        apiRequest.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean status, String error, String data) {
               // Success with null data leaves the image unchanged; a failure shows the returned
               // error as a toast.
               if(status){
                   if(data != null)
                       imageView.setImageBitmap(BitmapDecoder.decodeBitmap(data));
               }else{
                   CommonUtil.showToast(VehicleDetailActivity.this, error, Toast.LENGTH_SHORT);
               }
            }
        });
        apiRequest.execute(requestParamObject);
    }
}
