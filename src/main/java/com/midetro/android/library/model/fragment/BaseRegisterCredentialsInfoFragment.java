/*
 * Lets a registering user fill in company or personal credential fields and attach credential
 * photos, each taken with the camera or picked from the album and uploaded at once. A tap on an
 * image view opens a choice dialog; the choice launches the camera or a picker with a request code
 * that encodes both source and image type, and onActivityResult decodes it back to a type for
 * handleResult. handleResult resolves a file path, decodes the bitmap and posts a multipart
 * upload; the UploadCallback chain then shows the bitmap and records the server's result through
 * updateAttachment. image_uri, image_path and bitmap are shared between these steps.
 */
package com.midetro.android.library.model.fragment;

import android.Manifest;
import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.XXPermissions;

import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.core.ApiUrls;
import app.model.profile.AccountProfile;
import app.model.profile.ImageInfo;
import app.shared.library.base.toast.FileUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Fragment for entering the credentials info and uploading the credential images during registration
 */
public class BaseRegisterCredentialsInfoFragment extends Fragment {
    /**
     * Holds the bound child views; bindViews fills it, and the other methods and
     * UploadSuccessRunnable (through getViews) read it.
     */
    public ViewHolder views = new ViewHolder();
    public View rootView = null;

    /**
     * Built once in onCreateView, so every upload shares its cache and timeouts.
     */
    public OkHttpClient httpClient;

    /**
     * Set to a new MediaStore row by takePhoto or to the picked content URI by handleResult;
     * onActivityResult deletes the camera row when the capture is not OK.
     */
    public Uri image_uri;
    /**
     * File-system path of the last chosen image; handleResult fills it and checks its extension
     * before decoding.
     */
    public String image_path = "";

    /**
     * The AccountProfile instance which stores the register info
     */
    public AccountProfile registerInfo = null;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The steps below run in a fixed order: registerInfo is read from the "register" argument
        // before anything uses it, and initHttpClient needs the attached activity for its cache
        // directory.
        rootView = inflater.inflate(LayoutIds.fragment_register_credentials_info, container, false);

        // get the register info from bundle
        registerInfo = getArguments().getParcelable("register");

        // create the http client
        initHttpClient();

        // initialize the views
        initViews(rootView);

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Layouts are switched only when the fragment becomes visible, so they follow the company
        // type and role current at that moment.
        if (!hidden) {
            // Type "C" shows the company and business-license sections, and the carrier and
            // transport sections appear only when the role equals the literal "承运人"; any other
            // type shows only the personal section.
            if (registerInfo.getCompanyInfo().getType().equals("C")) {
                views.companyLayout.setVisibility(View.VISIBLE);
                views.businessLayout.setVisibility(View.VISIBLE);
                views.personLayout.setVisibility(View.GONE);
                if (registerInfo.getCompanyInfo().getRole().equals("承运人")) {
                    views.carrierLayout.setVisibility(View.VISIBLE);
                    views.transLayout.setVisibility(View.VISIBLE);
                } else {
                    views.carrierLayout.setVisibility(View.GONE);
                    views.transLayout.setVisibility(View.GONE);
                }
            } else {
                views.companyLayout.setVisibility(View.GONE);
                views.businessLayout.setVisibility(View.GONE);
                views.personLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Give access to the view holder of the given fragment
     */
    public static ViewHolder getViews(BaseRegisterCredentialsInfoFragment fragment) {
        // Static accessor that UploadSuccessRunnable uses to reach the image views on the UI
        // thread.
        return fragment.views;
    }

    /**
     * Update the attachment of the given fragment
     */
    public static void updateAttachmentFor(BaseRegisterCredentialsInfoFragment fragment,
                                           String imageName,
                                           String imagePath,
                                           int requestType) {
        // Lets UploadSuccessRunnable record the uploaded image once the server confirms it.
        fragment.updateAttachment(imageName, imagePath, requestType);
    }

    /**
     * ViewHolder class which holds the views in this fragment
     */
    public class ViewHolder {
        /**
         * Company section; collectRegisterInfo reads these fields when the company type is "C".
         */
        public LinearLayout companyLayout = null;
        public TextView companyNameText = null;
        public Spinner companyCertSpinner = null;
        public TextView companyCertNoText = null;
        public TextView businessLicenseNoText = null;

        public LinearLayout carrierLayout = null;
        public TextView transLicenseText = null;
        public TextView registeredCapitalText = null;

        /**
         * Personal section, used for every other company type; sexGroup must have a checked button
         * when collectRegisterInfo runs.
         */
        public LinearLayout personLayout = null;
        public TextView personNameText = null;
        public RadioGroup sexGroup = null;
        public Spinner paperTypeSpinner = null;
        public TextView paperNoText = null;
        public ImageView idCardFrontImage = null;
        public ImageView idCardBackImage = null;

        /**
         * Business-license image, type 2; the transport-license image below is type 8.
         */
        public LinearLayout businessLayout = null;
        public ImageView busLicenseImage = null;

        public LinearLayout transLayout = null;
        public ImageView transLicenseImage = null;
    }

    /**
     * Bind the views in the layout to this instance
     *
     * @param view the rootview instance
     */
    public final void bindViews(View view) {
        // Each id must exist in the inflated layout; otherwise the field stays null and the later
        // setVisibility or setOnClickListener calls throw NullPointerException.
        views.companyLayout = view.findViewById(ViewIds.lay_company_show);
        views.companyNameText = view.findViewById(ViewIds.tv_frmc);
        views.companyCertSpinner = view.findViewById(ViewIds.sp_frzjlx);
        views.companyCertNoText = view.findViewById(ViewIds.tv_frzjh);
        views.businessLicenseNoText = view.findViewById(ViewIds.tv_yyzz);

        views.carrierLayout = view.findViewById(ViewIds.lay_company_carrier_show);
        views.transLicenseText = view.findViewById(ViewIds.tv_trans_license);
        views.registeredCapitalText = view.findViewById(ViewIds.tv_zczb);

        views.personLayout = view.findViewById(ViewIds.lay_person_show);
        views.personNameText = view.findViewById(ViewIds.tv_person_name);
        views.sexGroup = view.findViewById(ViewIds.rg_sex);
        views.paperTypeSpinner = view.findViewById(ViewIds.sp_paper_type);
        views.paperNoText = view.findViewById(ViewIds.tv_paper_no);
        views.idCardFrontImage = view.findViewById(ViewIds.img_id_card_a);
        views.idCardBackImage = view.findViewById(ViewIds.img_id_card_b);

        views.businessLayout = view.findViewById(ViewIds.lay_yyzz_show);
        views.busLicenseImage = view.findViewById(ViewIds.img_bus_license);

        views.transLayout = view.findViewById(ViewIds.lay_dlysxkz_show);
        views.transLicenseImage = view.findViewById(ViewIds.img_trans_license);
    }

    /**
     * Must run after the fragment is attached, because getActivity() supplies the external cache
     * directory.
     */
    public final void initHttpClient() {
        // Use the external cache directory for the http cache.
        File file = new File(getActivity().getExternalCacheDir().getAbsolutePath());

        // Connect timeout is 15 s, write and read timeouts are 20 s, and the HTTP cache holds up
        // to 10 * 1024 * 1024 = 10,485,760 bytes.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(file.getAbsoluteFile(), 10 * 1024 * 1024))
                .build();
    }

    /**
     * Initialize the views in this fragment
     *
     * @param view the root view of this fragment
     */
    public final void initViews(View view) {
        // bindViews must come first because bindClickListeners dereferences the bound image views.
        bindViews(view);
        bindClickListeners();
    }

    /**
     * Collect the info input in the text filed views
     *
     * @return the AccountProfile instance
     */
    public AccountProfile collectRegisterInfo() {
        // For type "C" the company fields go into the security info with cert type fixed to "SFZ",
        // and the transport licence number is copied only for the carrier role; other types fill
        // the personal fields.
        if (registerInfo.getCompanyInfo().getType().equals("C")) {
            registerInfo.getSecurityInfo().setCompanyName(views.companyNameText.getText().toString());
            registerInfo.getSecurityInfo().setCertType("SFZ");
            registerInfo.getSecurityInfo().setCertNo(views.companyCertNoText.getText().toString());
            registerInfo.getSecurityInfo().setBusinessLicenseNo(views.businessLicenseNoText.getText().toString());
            registerInfo.getSecurityInfo().setRegisteredCapital(views.registeredCapitalText.getText().toString());
            if (registerInfo.getCompanyInfo().getRole().equals("承运人")) {
                registerInfo.getSecurityInfo().setTransLicense(views.transLicenseText.getText().toString());
            }
        } else {
            // The person's name is stored as both the name and the username.
            registerInfo.getCompanyInfo().setName(views.personNameText.getText().toString());
            registerInfo.getCompanyInfo().setUsername(views.personNameText.getText().toString());
            // Finds the checked radio button in the root view and uses its label text as the sex
            // value.
            RadioButton sex = rootView.findViewById(views.sexGroup.getCheckedRadioButtonId());
            registerInfo.getPermissions().setSex(sex.getText().toString());
            registerInfo.getPermissions().setPaperType("SFZ");
            registerInfo.getPermissions().setPaperNo(views.paperNoText.getText().toString());
        }
        // Returns the same registerInfo object, updated in place.
        return registerInfo;
    }

    public final void bindClickListeners() {
        // Each image view passes its own type to showPickDialog: 0 for idCardFrontImage, 1 for
        // idCardBackImage, 2 for busLicenseImage and 8 for transLicenseImage; the type travels
        // unchanged to the upload's "type" field.
        views.idCardFrontImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickDialog(0);
            }
        });

        views.idCardBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickDialog(1);
            }
        });

        views.busLicenseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickDialog(2);
            }
        });

        views.transLicenseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickDialog(8);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Odd codes 1, 3, 5 and 7 come from takePhoto, which inserted an empty MediaStore row
        // before launching, so a cancelled or failed capture deletes that row.
        if (resultCode != Activity.RESULT_OK) {
            if ((requestCode == 1 || requestCode == 3 || requestCode == 5 || requestCode == 7) && image_uri != null) {
                getActivity().getContentResolver().delete(image_uri, null, null);
            }
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Even codes are album picks and odd codes are camera captures, and each pair maps back to
        // one type; for example 4 and 3 both give type 1, and 8 and 7 both give type 8.
        if (requestCode == 2) { // pick from the album (身份证正面Request value)
            handleResult(requestCode, data, 0);
        } else if (requestCode == 1) { // take the photo (身份证正面Request value)
            handleResult(requestCode, data, 0);
        } else if (requestCode == 4) { // pick from the album (身份证反面Request value)
            handleResult(requestCode, data, 1);
        } else if (requestCode == 3) { // take the photo (身份证反面Request value)
            handleResult(requestCode, data, 1);
        } else if (requestCode == 6) { // pick from the album (营业执照Request value)
            handleResult(requestCode, data, 2);
        } else if (requestCode == 5) { // take the photo (营业执照Request value)
            handleResult(requestCode, data, 2);
        } else if (requestCode == 8) { // pick from the album (道路运输许可证Request value)
            handleResult(requestCode, data, 8);
        } else if (requestCode == 7) { // take the photo (道路运输许可证Request value)
            handleResult(requestCode, data, 8);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Show the dialog for picking up the image
     * (pick from the album or take photo)
     *
     * @param type the type of image user are trying to take
     */
    public final void showPickDialog(final int type) {
        // Any type other than 0, 1, 2 or 8 leaves the title empty.
        String title = "";
        if (type == 0) {
            title = "请上传证件正面照";
        } else if (type == 1) {
            title = "请上传证件背面照";
        } else if (type == 2) {
            title = "请上传营业执照照";
        } else if (type == 8) {
            title = "请上传道路运输许可证照";
        }

        final String[] items = {"拍照", "相册"};
        android.app.AlertDialog.Builder listDialog = new android.app.AlertDialog.Builder(getActivity());
        listDialog.setTitle(title);
        // Item 0 launches the camera and item 1 the album; the dialog is dismissed first.
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which == 0) {
                    takePhoto(type);
                } else if (which == 1) {
                    pickFromAlbum(type);
                }
            }
        });
        listDialog.create().show();
    }

    /**
     * Pick a existing image from phone album
     *
     * @param type the type of image to pick
     */
    public final void pickFromAlbum(int type) {
        // Without read permission the method only requests it with code 101 and returns, so the
        // user has to tap the image again after granting.
        if (Build.VERSION.SDK_INT >= 16) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                FileUtil.requestPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(StringIds.permission_read_storage_rationale), 101);
                return;
            }
        }
        // setAction replaces ACTION_PICK, so the launched intent is ACTION_GET_CONTENT for any
        // image MIME type.
        Intent photo_picked = new Intent(Intent.ACTION_PICK, null);
        photo_picked.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        photo_picked.setAction(Intent.ACTION_GET_CONTENT);

        // Album request codes are 2, 4, 6 and 8 for types 0, 1, 2 and 8; an unknown type launches
        // nothing.
        if (type == 0) {
            startActivityForResult(photo_picked, 2);
        } else if (type == 1) {
            startActivityForResult(photo_picked, 4);
        } else if (type == 2) {
            startActivityForResult(photo_picked, 6);
        } else if (type == 8) {
            startActivityForResult(photo_picked, 8);
        }
    }

    /**
     * Take a photo with phone camera
     *
     * @param type the type of image to pick
     */
    public final void takePhoto(int type) {
        // A missing camera permission only offers a dialog that opens the permission settings, and
        // from API 16 a missing write permission is requested with code 102; neither case launches
        // the camera.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (!XXPermissions.isHasPermission(getActivity(), Manifest.permission.CAMERA)) {
                new AlertDialog.Builder(getActivity()).setTitle(StringIds.dialog_title_execute).setMessage(StringIds.dialog_message_goto_permission_setting)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                XXPermissions.gotoPermissionSettings(getActivity());
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                return;
            }
            if (Build.VERSION.SDK_INT >= 16) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    FileUtil.requestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            getString(StringIds.permission_write_storage_rationale), 102);
                    return;
                }
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();

            // An empty MediaStore row is inserted before launch and passed as EXTRA_OUTPUT so the
            // camera writes the image there; image_uri keeps it for handleResult or for deletion
            // on cancel.
            image_uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, image_uri);
            // Camera request codes are 1, 3, 5 and 7 for types 0, 1, 2 and 8.
            if (type == 0) {
                startActivityForResult(intent, 1);
            } else if (type == 1) {
                startActivityForResult(intent, 3);
            } else if (type == 2) {
                startActivityForResult(intent, 5);
            } else if (type == 8) {
                startActivityForResult(intent, 7);
            }
        } else {
            Toast.makeText(getActivity(), "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handle the result got from previous intent
     */
    public final void handleResult(int requestCode, Intent data, int requestType) {
        // Album results carry the content URI in data; a null data, or a URI that FileUtil cannot
        // turn into a path, stops with an error toast.
        if (requestCode == 2 || requestCode == 4 || requestCode == 6 || requestCode == 8) {
            if (data == null) {
                Toast.makeText(getActivity(), "选择图片文件出错", Toast.LENGTH_SHORT).show();
                return;
            } else {
                image_uri = data.getData();
            }

            // 获取图片路径
            image_path = FileUtil.getPathFromUri(getActivity(), data.getData());

            if (image_path == null) {
                Toast.makeText(getActivity(), "选择图片文件出错", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // Camera results do not use data: the path is read from the DATA column of the row
            // behind image_uri.
            String[] pros = {MediaStore.Images.Media.DATA};
            // 获取图片路径
            android.content.ContentResolver resolver = getActivity().getContentResolver();
            Cursor cursor = resolver.query(image_uri, pros, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(pros[0]);
                cursor.moveToFirst();
                image_path = cursor.getString(column_index);

                cursor.close();
            }
        }

        // 读取图片并上传
        if (image_path != null && (image_path.toUpperCase().endsWith(".PNG") || image_path.toUpperCase().endsWith(".JPG") || image_path.toUpperCase().endsWith(".JPEG"))) {
            // Reached only for paths ending in .png, .jpg or .jpeg in any letter case; for example
            // "IMG_1.Jpeg" passes, while a ".gif" path gets the format toast.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 1 decodes at full resolution; the bitmap is used only for display after
            // a successful upload.
            options.inSampleSize = 1;
            bitmap = BitmapFactory.decodeFile(image_path, options);
            uploadImage(image_path, bitmap, requestType);
        } else {
            Toast.makeText(getActivity(), "选择图片文件格式不正确", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Last decoded bitmap; handleResult also passes it directly to uploadImage, which hands it on
     * to the callback.
     */
    public Bitmap bitmap;

    /**
     * Upload the image to server given a file path
     *
     * @param path        the file path of the image to upload
     * @param requestType the request type
     */
    public final void uploadImage(final String path, Bitmap bitmap, int requestType) {
        // 上传文件
        File file = new File(path);
        // MediaType.parse() 里面是上传的文件类型。
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // 给上传的文件命名
        String imageName = path.substring(path.lastIndexOf("/") + 1);
        // The form sends the upper-cased username, the type as text and the file under
        // "uploadFile". The file name is the text after the last '/', so "/storage/DCIM/a1.jpg"
        // gives "a1.jpg"; a path without '/' is used whole, because lastIndexOf returns -1.
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("username", registerInfo.getBasicInfo().getUsername().toUpperCase())
                .addFormDataPart("type", String.valueOf(requestType))
                .addFormDataPart("uploadFile", imageName, fileBody)
                .build();
        Request request = new Request.Builder()
                .url(ApiUrls.uploadImageUrl)
                .post(multipartBody)
                .build();
        // enqueue runs the call on OkHttp's own thread and returns at once; UploadCallback carries
        // the type, bitmap and name needed to finish on the UI thread.
        httpClient.newCall(request).enqueue(new UploadCallback(this, requestType, bitmap, imageName));
    }

    /**
     * Update the attachment instance in AccountProfile instance
     *
     * @param imageName   the name of the image, something like image1.png
     * @param imagePath   the full relative path of the image
     * @param requestType the request type
     */
    public final void updateAttachment(String imageName,
                                       String imagePath,
                                       int requestType) {
        // Linear search for the first image whose type string equals requestType; for example, 8
        // matches "8".
        int index = -1;
        for (int i = 0; i < registerInfo.getImages().size(); i++) {
            if (registerInfo.getImages().get(i).getImageType().equals(String.valueOf(requestType))) {
                index = i;
                break;
            }
        }
        // With no match, a new entry is appended with sysType "ZC", a fixed image path and the
        // type; with a match, only that first entry's two name fields change.
        if (index == -1) {
            ImageInfo newImage = new ImageInfo();
            // The server's result value becomes the image name, and the local file name goes to
            // setImageCnName.
            newImage.setImageName(imagePath);
            newImage.setImageCnName(imageName);
            newImage.setSysType("ZC");
            newImage.setImagePath("/mnt/upload/lbstar/image/");
            newImage.setImageType(String.valueOf(requestType));
            registerInfo.getImages().add(newImage);
        } else {
            registerInfo.getImages().get(index).setImageName(imagePath);
            registerInfo.getImages().get(index).setImageCnName(imageName);
        }
    }
}
