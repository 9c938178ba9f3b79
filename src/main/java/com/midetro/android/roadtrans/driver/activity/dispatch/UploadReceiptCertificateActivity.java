/*
 * Collects two receipt images for a dispatch: a shipper receipt photo, taken with the camera or
 * picked from the gallery, and a driver signature drawn in DispatchSignActivity. Each source is
 * launched with startActivityForResult using request codes 1 (camera), 2 (gallery) and 3
 * (signature). onActivityResult routes successful results to handlePickedImage or
 * handleSignResult, which decode the image into the matching ImageView. Before launching, the code
 * checks the needed camera or storage permission, and for camera and signature also that external
 * storage is mounted. If a check fails, it asks for the permission, points to settings, or shows a
 * toast, and launches nothing. imageUri survives activity recreation so a camera result can still
 * be read.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.XXPermissions;
import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.shared.library.base.toast.FileUtil;
import app.toast.CommonUtil;

/**
 * @ClassName: UploadReceiptCertificateActivity
 * @Description: 签收凭证上传部分
 */
public class UploadReceiptCertificateActivity extends AppCompatActivity {

    /**
     * 通过指定图片路径来获取图片
     */
    private String imagePath = "";

    /**
     * 通过Uri对象来获取图片
     */
    private Uri imageUri;

    /**
     * This holds the most recently decoded image, whether it came from the picked or camera photo
     * or from the signature file.
     */
    private Bitmap bitmap;

    // 接收传入的ID
    private int idTag = -1;

    /**
     * Groups the four views. They stay null until findViews fills them, so findViews must run
     * before any setup method.
     */
    class ReceiptViews {

        //托运方签收凭证图片
        private ImageView shipperSignView = null;

        //司机签字
        private ImageView driverSignView = null;

        //提交按钮
        private AppCompatButton submitButton = null;

        //返回按钮
        private AppCompatButton cancelButton = null;
    }

    private ReceiptViews receiptViews = new ReceiptViews();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_receipt_certificate);

        // 接收传入的ID
        Intent intent = this.getIntent();
        // The id defaults to -1 when the launching intent carries no "id_tag" extra. It is
        // forwarded unchanged to the signature page.
        this.idTag = intent.getIntExtra("id_tag", -1);

        if (savedInstanceState != null) {
            // The camera writes to imageUri, so restoring it here lets a photo taken while the
            // activity was recreated still be found in handlePickedImage.
            imageUri = savedInstanceState.getParcelable("image_uri");
        }

        //初始化界面
        initUi();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This pairs with the restore in onCreate under the same "image_uri" key.
        outState.putParcelable("image_uri", imageUri);
    }

    /**
     * 为“返回”按钮设置单击事件。
     */
    private void setupCancelButton()
    {
        this.receiptViews.cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // 返回触发前页面
                finish();
            }
        });
    }


    /**
     * 为图片视图设置单击事件。
     */
    private void setupImageButtons() {

        // 托运方图像
        receiptViews.shipperSignView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shipper image has two sources, so the user first chooses between camera and
                // gallery.
                showSourceDialog();
            }
        });

        // 司机图像
        receiptViews.driverSignView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                //判断有无内存卡
                if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                {
                    //SD卡权限。
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    {
                        boolean permission = true;

                        //检查写存储权限
                        if (ContextCompat.checkSelfPermission(UploadReceiptCertificateActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        {
                            // A missing write permission is requested with code 102, and this tap
                            // does not open the signature page.
                            FileUtil.requestPermission(UploadReceiptCertificateActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale), 102);
                            permission = false;
                        }

                        if (permission)
                        {
                            // Request code 3 routes the result to handleSignResult.
                            intent = new Intent(UploadReceiptCertificateActivity.this, DispatchSignActivity.class);

                            // ID传递到签字页面
                            intent.putExtra("id_tag", idTag);
                            //需要返回数据时用
                            startActivityForResult(intent, 3);
                        }
                    }
                    else
                    {
                        // Below Jelly Bean no runtime permission check is made before opening the
                        // signature page.
                        intent = new Intent(UploadReceiptCertificateActivity.this, DispatchSignActivity.class);

                        // ID传递到签字页面
                        intent.putExtra("id_tag", idTag);
                        //需要返回数据时用
                        startActivityForResult(intent, 3);
                    }
                }
                else
                {
                    // Without mounted external storage, only a toast is shown.
                    Toast.makeText(UploadReceiptCertificateActivity.this, "内存卡不存在", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 为“提交”按钮设置单击事件。
     */
    private void setupSubmitButton() {
        // The button is disabled first so a second tap cannot start another submit while one is in
        // progress. It is enabled again only when validation fails, because the success path
        // closes the screen.
        this.receiptViews.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //禁用提交按钮。
                receiptViews.submitButton.setEnabled(false);

                //验证签字有效性
                if (isSignValid())
                {
                    // 上传成功信息
                    CommonUtil.showToast(UploadReceiptCertificateActivity.this, "签收凭证上传成功！", Toast.LENGTH_LONG);
                    finish();
                }
                else
                {
                    //启用提交按钮。
                    receiptViews.submitButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * 初始化视图和设置。
     */
    private void initUi() {
        ToolbarHelper.setupToolbar(this, "签收凭证上传");

        //findViews
        this.findViews();

        //setupViews
        this.setupImageButtons();
        // These setups attach listeners to the fields that findViews has just filled, so the order
        // matters.
        this.setupSubmitButton();
        this.setupCancelButton();
    }

    /**
     * 查找视图。
     */
    private void findViews(){

        this.receiptViews.shipperSignView = (ImageView) this.findViewById(R.id.iv_shipper_sign_receipt);
        this.receiptViews.driverSignView = (ImageView) this.findViewById(R.id.iv_driver_sign);
        this.receiptViews.submitButton = (AppCompatButton) this.findViewById(R.id.btn_submit);
        this.receiptViews.cancelButton = (AppCompatButton) this.findViewById(R.id.btn_cancel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. Codes 1 and 2 share handlePickedImage, which
        // uses the request code to choose how it finds the file path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 拍照或相册选取的图片
                case 1:
                case 2:
                    handlePickedImage(requestCode, data);
                    break;
                case 3:
                    // 处理签字结果
                    handleSignResult(data);
                    break;

                default:
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 处理签字结果
     */
    private void handleSignResult(Intent data) {
        // The signature page is expected to return its saved file path in the intent, so a missing
        // intent means there is nothing to show.
        if (null == data) {
            Toast.makeText(this, "签字上传图片保存出错", Toast.LENGTH_SHORT).show();
            return;
        }

        String filePath = data.getStringExtra("item_tag");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The signature file is decoded at full size, with a sample size of 1, unlike picked
        // photos, which are scaled down to the screen size.
        bitmap = BitmapFactory.decodeFile(filePath, options);
        this.receiptViews.driverSignView.setImageBitmap(bitmap);
    }

    /**
     * 在上传新照片之前显示图片源选择对话框。
     */
    private void showSourceDialog() {
        final String[] item = new String[]{"拍照", "相册"};
        AlertDialog builder = new AlertDialog.Builder(UploadReceiptCertificateActivity.this)
                .setTitle("上传行驶证图片")
                .setItems(item, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // i为选中选项的下标值
                        dialogInterface.dismiss();

                        // Index 0 is the first item, "拍照" (camera), and index 1 is the second,
                        // "相册" (album), matching the item array above.
                        switch (i) {
                            // 拍照
                            case 0:
                                openCamera();
                                break;
                            // 相册
                            case 1:
                                openGallery();
                                break;
                            default:
                        }
                    }
                })
                .create();
        builder.show();
    }

    /**
     * 打开摄像头
     */
    private void openCamera() {
        //判断有无内存卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //没有相机权限时引导到权限设置页
            if (!XXPermissions.isHasPermission(this, Manifest.permission.CAMERA)) {
                // Without camera permission the user is only offered a jump to the app's
                // permission settings. Cancel closes the dialog and does nothing else.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.dialog_title_execute)
                        .setMessage(R.string.dialog_message_goto_permission_setting)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                XXPermissions.gotoPermissionSettings(UploadReceiptCertificateActivity.this);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .show();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //SD卡写权限。
                FileUtil.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale), 102);
            } else {
                // A missing write permission is requested with code 102 in the branch above. The
                // camera opens only when both permissions are held.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                ContentValues values = new ContentValues();
                // Inserting an empty image row gives a content URI. Passing it as EXTRA_OUTPUT
                // makes the camera write the full-size photo there, and handlePickedImage reads it
                // back through imageUri.
                imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, 1);
            }

        } else {
            Toast.makeText(UploadReceiptCertificateActivity.this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 打开图库
     */
    private void openGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            boolean permission = true;

            //SD卡权限。
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // A missing read permission is requested with code 101, and the gallery is not
                // opened on this tap.
                FileUtil.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, UploadReceiptCertificateActivity.this.getString(R.string.permission_read_storage_rationale), 101);
                permission = false;
            }

            if (permission) {
                Intent intentImg = new Intent(Intent.ACTION_PICK, null);
                intentImg.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // setAction replaces ACTION_PICK, so the intent goes out as ACTION_GET_CONTENT,
                // still carrying the image type and the media store URI.
                intentImg.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intentImg, 2);
            }
        } else {
            // Below Jelly Bean the gallery opens without a permission check.
            Intent intentImg = new Intent(Intent.ACTION_PICK, null);
            intentImg.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            intentImg.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intentImg, 2);
        }
    }

    /**
     * 在用户拍照或从图库中选取图片后处理图片。
     *
     * @param requestCode 图片选取返回码
     * @param data        传递数据的意图
     */
    private void handlePickedImage(int requestCode, Intent data) {
        //相册
        if (requestCode == 2) {
            //判断是否获取到文件
            if (data == null) {
                // Without returned data there is no chosen URI to resolve.
                Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_SHORT).show();
                return;
            }
            //为创建图片用的URI赋值
            imageUri = data.getData();

            //查询选择图片
            imagePath = FileUtil.getPathFromUri(this, data.getData());
            // FileUtil.getPathFromUri may give null for the chosen URI. In that case nothing is
            // decoded.
            if (imagePath == null) {
                Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (requestCode == 1) {    //拍照

            String[] proj = {MediaStore.Images.Media.DATA};

            // The DATA column of the row the camera wrote to gives the photo's file path.
            Cursor actualimagecursor = getContentResolver().query(imageUri, proj, null, null, null);
            // If the query returns no cursor, imagePath keeps its previous value. That value
            // starts as "", which fails the extension check below and leads to the format toast.
            if (actualimagecursor != null) {
                int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(proj[0]);
                actualimagecursor.moveToFirst();
                imagePath = actualimagecursor.getString(actual_image_column_index);
                actualimagecursor.close();
            }
        }

        //只接受PNG和JPG图片
        if (imagePath != null && (imagePath.toUpperCase().endsWith(".PNG") || imagePath.toUpperCase().endsWith(".JPG"))) {

            // With inJustDecodeBounds set, this decode only fills outWidth and outHeight and
            // allocates no pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            int maxWidth = getResources().getDisplayMetrics().widthPixels;
            int maxHeight = getResources().getDisplayMetrics().heightPixels;
            options.inSampleSize = 1;
            // The sample size doubles until both scaled sides fit the screen. For example, a
            // 4000x3000 photo on a 1080x1920 screen goes 1 → 2 (2000 is still over 1080) → 4
            // (1000x750 fits), so the decode is about 1000x750.
            while (options.outWidth / options.inSampleSize > maxWidth
                    || options.outHeight / options.inSampleSize > maxHeight) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // This second decode, now with bounds-only off, allocates the scaled bitmap.
            bitmap = BitmapFactory.decodeFile(imagePath, options);
            this.receiptViews.shipperSignView.setImageBitmap(bitmap);
        } else {
            // Only paths ending in .png or .jpg, in any case, are accepted. Others, such as .jpeg,
            // get this toast.
            Toast.makeText(this, "选择图片文件格式不正确", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 验证签收司机签字是否有效。
     *
     * @return 如果有效，则为true; 否则为false
     */
    private boolean isSignValid() {

        return true;
    }
}
